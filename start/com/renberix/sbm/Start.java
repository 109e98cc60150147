/*
 * Runs as a Robolectric test: it loads the properties file named by -Dcall, takes out its "method"
 * key and sends the remaining pairs as the arguments of one call on the payment channel. It then
 * prints the reply, the order the shared gateway was given and the latest toast.
 */
package com.renberix.sbm;

import com.paytm.pgsdk.i_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: MainActivity under Robolectric, as the launcher starts it; then the Dart side's part:
 * the method and arguments of the properties file named by -Dcall go through the channel, and the
 * reply, the order the gateway was given and the toast shown are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws IOException {
        Properties call = new Properties();
        // Without -Dcall the name is null and FileReader throws NullPointerException; a missing
        // file throws FileNotFoundException.
        try (Reader in = new FileReader(System.getProperty("call"))) {
            call.load(in);
        }
        // Removed so it is not sent as an argument; without the key the method is null.
        String method = (String) call.remove("method");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getFlutterView().send("com.renberix.sbm/paymentgateway",
                new MethodCall(method, new HashMap<>(call)), new MethodChannel.Result() {
            public void success(Object result) {
                System.out.println("reply: " + result);
            }

            public void error(String code, String message, Object details) {
                System.out.println("reply: error " + code + " " + message);
            }

            public void notImplemented() {
                System.out.println("reply: not implemented");
            }
        });
        // Prints null when the activity gave the gateway no order.
        System.out.println("order given to the gateway: " + i_2.a().b());
        // Prints null when no toast was shown.
        System.out.println("toast shown: " + ShadowToast.getTextOfLatestToast());
    }
}
