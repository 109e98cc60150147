// Stand-in for the Flutter host, which is not rebuilt: the activity that holds the Flutter view.
package io.flutter.app;

import android.app.Activity;

import f.b.a.a.b;

public class a_2 extends Activity {
    private final b messenger = new b();

    /** The Flutter view's messenger, through which the Dart side calls this activity's channels. */
    public b a() {
        return messenger;
    }
}
