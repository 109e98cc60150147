/*
 * Runs MainActivity under Robolectric and sends method calls on its payment channel, collecting
 * every reply in a Reply. The gateway that i_2.a() returns is one static instance shared by all
 * tests: by default it answers unpaid, and PaidGateway swaps it in and then restores it.
 */
package com.renberix.sbm;

import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECEIVE_SMS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.paytm.pgsdk.i_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: index 0 has no order key, so KEYS[i + 1] pairs with orderKeys[i], e.g.
     * "midvalue" with MID.
     */
    static final String[] KEYS = {"merchantKey", "midvalue", "channelidvalue", "industryvalue", "websitevalue",
            "emailvalue", "mobilevalue", "custid", "orderid", "amount", "checksumhash", "Url"};

    /** The replies a call got. */
    static final class Reply implements MethodChannel.Result {
        /**
         * Keeps every reply in arrival order, so a test can check that a call replied exactly
         * once.
         */
        final List<Object> got = new ArrayList<>();

        public void success(Object result) {
            got.add(result);
        }

        public void error(String code, String message, Object details) {
            // Only the code is kept, so an error reply is checked by its code alone.
            got.add(code);
        }

        public void notImplemented() {
            got.add("not implemented");
        }
    }

    /** Answers paid; set by the tests alone. */
    static final class PaidGateway extends i_2 {
        /**
         * The hook that i_2 calls before its callback; "01" is the code that the listener tests
         * treat as success.
         */
        @Override
        protected void answer(Bundle response) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPCODE", "01");
        }

        /**
         * Replaces the static instance that i_2.a() returns, so it holds for every later call
         * until it is set back.
         */
        static void use(i_2 gateway) {
            service = gateway;
        }
    }

    /**
     * Null until the first call; one activity serves a test unless the test sets this back to
     * null.
     */
    MainActivity activity;

    List<Object> call(String method, Object arguments) {
        if (activity == null) {
            // setup runs the activity through create, start and resume, so its channel handler is
            // set before the send.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Reply reply = new Reply();
        // This messenger calls the handler on the spot, so reply.got is complete when call
        // returns.
        activity.getFlutterView().send("com.renberix.sbm/paymentgateway", new MethodCall(method, arguments), reply);
        return reply.got;
    }

    static Map<String, Object> payment() {
        Map<String, Object> arguments = new HashMap<>();
        for (String key : KEYS) {
            // Each value is its key plus "-value", e.g. "amount-value", so the order can be traced
            // back to its key.
            arguments.put(key, key + "-value");
        }
        return arguments;
    }

    @Test
    public void startedActivityAnswersOnItsChannel() {
        // The default gateway answers RESPCODE 141, which gives a single failure reply.
        assertEquals(List.of("failure"), call("doPayment", payment()));
    }

    @Test
    public void doPaymentOrdersEachArgumentAndAsksForSmsUntilGranted() {
        call("doPayment", payment());
        // b() is the last order given to the shared gateway, shown as its map text.
        String order = i_2.a().b().toString();
        String[] orderKeys = {"MID", "CHANNEL_ID", "INDUSTRY_TYPE_ID", "WEBSITE", "EMAIL", "MOBILE_NO", "CUST_ID",
                "ORDER_ID", "TXN_AMOUNT", "CHECKSUMHASH", "CALLBACK_URL"};
        for (int i = 0; i < orderKeys.length; i++) {
            // For example, i = 8 checks for "TXN_AMOUNT=amount-value".
            assertTrue(order, order.contains(orderKeys[i] + "=" + KEYS[i + 1] + "-value"));
        }

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[] {READ_SMS, RECEIVE_SMS}, request.requestedPermissions);

        // Grants READ_SMS only, and asserts that this alone stops the request from the next
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_SMS);
        // Dropping the activity makes call build a fresh one, which checks permissions again.
        activity = null;
        call("doPayment", payment());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void paidGatewayGivesSuccess() {
        PaidGateway.use(new PaidGateway());
        try {
            assertEquals(List.of("success"), call("doPayment", payment()));
        } finally {
            // Restores a plain gateway even when the assert fails, so the other tests see unpaid
            // answers.
            PaidGateway.use(new i_2());
        }
    }

    @Test
    public void otherMethodsAndBadArgumentsAreNotImplemented() {
        Map<String, Object> notAString = payment();
        // The amount is an Integer rather than a String.
        notAString.put("amount", 100);
        // An unknown method, list arguments and a non-string amount each give exactly one "not
        // implemented".
        assertEquals(List.of("not implemented"), call("getBalance", payment()));
        assertEquals(List.of("not implemented"), call("doPayment", List.of("a", "b")));
        assertEquals(List.of("not implemented"), call("doPayment", notAString));
    }
}
