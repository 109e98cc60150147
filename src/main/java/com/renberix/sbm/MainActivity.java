package com.renberix.sbm;

import android.os.Bundle;
import android.util.Log;

import f.b.a.a.o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends io.flutter.app.a_2 {

    private final String channelName = "com.renberix.sbm/paymentgateway";
    /**
     * Insertion-ordered. getResults returns this same map, so callers share and change its
     * entries.
     */
    private final Map<String, String> results=new LinkedHashMap<String, String>();

    /**
     * Starts as "failure". Every payment callback overwrites it before reading it back.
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

        f.b.b.a_2.a(this);

        Log.v(tag, "mainActivity onCreate onCreate");

        // The handler keeps this activity, so the payment callbacks write into this instance's
        // status.
        new o(a(), channelName).a(new PaymentMethodHandler(MainActivity.this));
    }

}
