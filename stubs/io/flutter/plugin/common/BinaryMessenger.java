// Stand-in for the Flutter engine's messenger, which is not rebuilt: it keeps each channel's handler
// by the channel's name, and the Dart side (the start, the tests) sends its calls through it.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends call to the channel's handler; a channel with no handler replies "not implemented". */
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        // The call arrives undecoded; Flutter's messenger carries encoded bytes that a codec
        // decodes.
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
