// Stand-in for Flutter's plugin registrant, which is not rebuilt: this source has no other plugin to
// register.
package io.flutter.plugins;

import io.flutter.app.FlutterActivity;

public final class GeneratedPluginRegistrant {
    /**
     * Empty; Flutter's registers each plugin.
     */
    public static void registerWith(FlutterActivity activity) {
    }
}
