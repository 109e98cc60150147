/*
 * Hosts the Flutter UI and connects a method channel named for the payment gateway to a
 * PaymentMethodHandler, which is given this activity. The status, tag and results live on the
 * activity. Static accessors expose them so the payment callbacks can write the outcome and read
 * it back.
 */
package com.renberix.sbm;

import android.os.Bundle;
import android.util.Log;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends FlutterActivity {

    private final String channelName = "com.renberix.sbm/paymentgateway";
    private final Map<String, String> results=new LinkedHashMap<String, String>();

    /**
     * Starts as "failure". Each transaction callback overwrites it and then reads it back to build
     * its reply.
     */
    private String status = "failure";
    private final String tag = "com.renberix.sbm:TAG";

    // Accessors used by the payment callbacks.
    public static final Map<String, String> getResults(MainActivity activity) {
        return activity.results;
    }

    public static final void setStatus(MainActivity activity, String status) {
        activity.status = status;
    }

    public static final String getStatus(MainActivity activity) {
        return activity.status;
    }

    public static final String getTag(MainActivity activity) {
        return activity.tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        GeneratedPluginRegistrant.registerWith(this);

        Log.v(tag, "mainActivity onCreate onCreate");

        // The channel is bound to the Flutter view, so it is created after super.onCreate has
        // built that view and after plugins are registered.
        new MethodChannel(getFlutterView(), channelName).setMethodCallHandler(new PaymentMethodHandler(MainActivity.this));
    }

}
