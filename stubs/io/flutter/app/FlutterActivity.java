// Stand-in for the Flutter host, which is not rebuilt: the activity that holds the Flutter view.
package io.flutter.app;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterActivity extends Activity {
    private final BinaryMessenger messenger = new BinaryMessenger();

    /** The Flutter view's messenger, through which the Dart side calls this activity's channels. */
    public BinaryMessenger getFlutterView() {
        return messenger;
    }
}
