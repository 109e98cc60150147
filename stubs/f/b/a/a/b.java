// Stand-in for the Flutter engine's messenger, which is not rebuilt: it keeps each channel's handler
// by the channel's name, and the Dart side (the start, the tests) sends its calls through it.
package f.b.a.a;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private final Map<String, o.c_2> handlers = new HashMap<>();

    void a(String channel, o.c_2 handler) {
        handlers.put(channel, handler);
    }

    /** Sends call to the channel's handler; a channel with no handler replies "not implemented". */
    public void a(String channel, m call, o.d_2 reply) {
        o.c_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.a();
        } else {
            handler.a(call, reply);
        }
    }
}
