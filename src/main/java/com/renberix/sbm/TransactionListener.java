/*
 * Turns the payment SDK's callbacks for one transaction into a single reply on a pending Flutter
 * method-channel result. Each callback logs the event and writes an outcome of "success",
 * "failure" or "canceled" into the activity's shared status through MainActivity's static
 * accessors. It then reads that status back and sends it with result.success. The status lives on
 * the activity rather than on the listener, so the reply carries whatever value was last stored
 * there.
 */
package com.renberix.sbm;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import io.flutter.plugin.common.MethodChannel;

public final class TransactionListener implements PaytmPaymentTransactionCallback{
    /**
     * Supplies the activity whose tag and status every callback reads and writes.
     */
    final PaymentMethodHandler handler;
    /**
     * The reply for the channel call that started the payment. A Flutter result takes one reply,
     * and each callback here ends by sending exactly one.
     */
    final MethodChannel.Result result;
     TransactionListener(PaymentMethodHandler handler,MethodChannel.Result result) {
        this.handler = handler;
        this.result=result;
    }

    @Override
    public void a() {
        Log.v(MainActivity.getTag(handler.activity) , "onBackPressedCancelTransaction Transaction canceled");

        // Reported as "canceled" rather than "failure", the same value onTransactionCancel sends.
        MainActivity.setStatus(handler.activity, "canceled");

        String status = MainActivity.getStatus(handler.activity);

        Log.v(MainActivity.getTag(handler.activity) , "onBackPressedCancelTransaction status after" + MainActivity.getStatus(handler.activity));

        // Sends the stored status back over the channel. The other branch would answer with error
        // code UNAVAILABLE instead.
        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void onErrorLoadingWebPage(int i, String inErrorMessage, String inFailingUrl) {
        Log.v(MainActivity.getTag(handler.activity) , "onErrorLoadingWebPage " + inErrorMessage);

        // A page-load error becomes "failure". The error code, message and failing URL are not
        // passed back, and only the message is logged.
        MainActivity.setStatus(handler.activity, "failure");

        String status = MainActivity.getStatus(handler.activity);

        Log.v(MainActivity.getTag(handler.activity) , "onErrorLoadingWebPage status after" + MainActivity.getStatus(handler.activity));

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        Log.e(MainActivity.getTag(handler.activity), "onTransactionResponse==" + inResponse.toString());
        Log.d(MainActivity.getTag(handler.activity), "transaction success callback1");

        // Set to "failure" up front, so every response other than code 1 ends as a failure even
        // where a branch sets nothing new.
        MainActivity.setStatus(handler.activity, "failure");

        String res_code = inResponse.getString("RESPCODE");
        // RESPCODE arrives as a string in the response bundle. For example, parseInt turns "01"
        // into 1, which takes the success branch below.
        int resCode = Integer.parseInt(res_code);

        System.out.println("responseCode==" + resCode);
        // Only code 1 counts as success. Each other listed code prints its own line and shows a
        // matching long toast on the activity. Any code not listed shows the generic "something
        // went wrong" toast.
        if (resCode == 1) {
            System.out.println("doPayment transaction successful");

            MainActivity.setStatus(handler.activity, "success");
        } else if (resCode == 501) {
            System.out.println("doPayment your payment has declined by your bank");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "your payment has declined by your bank", Toast.LENGTH_LONG).show();
        } else if (resCode == 810) {
            System.out.println("doPayment closed after page load");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "Closed after page load", Toast.LENGTH_LONG).show();
        } else if (resCode == 1006) {
            System.out.println("doPayment Session expired exception");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "Session expired exception", Toast.LENGTH_LONG).show();
        } else if (resCode == 3102) {
            System.out.println("doPayment Invalid card details");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "Invalid card details", Toast.LENGTH_LONG).show();
        } else if (resCode == 141) {
            System.out.println("doPayment User has not completed transaction");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "User has not completed transaction", Toast.LENGTH_LONG).show();
        } else if (resCode == 402) {

            // Code 402 is the one listed case that sets failure with no printed line and no toast.
            MainActivity.setStatus(handler.activity, "failure");

        } else if (resCode == 308) {
            System.out.println("doPayment Invalid transaction amount");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "Invalid transaction amount", Toast.LENGTH_LONG).show();
        } else {
            System.out.println("doPayment else something went wrong");

            MainActivity.setStatus(handler.activity, "failure");

            Toast.makeText(handler.activity, "something went wrong", Toast.LENGTH_LONG).show();

        }

        // Reads back whichever outcome the branches above left, so the reply matches the last
        // status written.
        String status = MainActivity.getStatus(handler.activity);

        Log.v(MainActivity.getTag(handler.activity) , "onTransactionResponse status after " + MainActivity.getStatus(handler.activity));

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void a(String inErrorMessage) {
        Log.v(MainActivity.getTag(handler.activity) , "someUIErrorOccurred " + inErrorMessage);

        // The message is only logged, and the reply is "failure". Unlike the other callbacks, no
        // status is logged afterwards.
        MainActivity.setStatus(handler.activity, "failure");

        String status = MainActivity.getStatus(handler.activity);

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        Log.e(MainActivity.getTag(handler.activity) , "onTransactionCancel " + inErrorMessage);

        // A cancellation with a message and response bundle still reports just "canceled". The
        // bundle is not read.
        MainActivity.setStatus(handler.activity, "canceled");

        String status = MainActivity.getStatus(handler.activity);

        Log.d(MainActivity.getTag(handler.activity) , "onTransactionCancel status after" + MainActivity.getStatus(handler.activity));

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void b() {

        Log.v(MainActivity.getTag(this.handler.activity) , "networkNotAvailable");

        // Reported as "failure", the same as the page-load error, so the Dart side receives no way
        // to tell the two apart.
        MainActivity.setStatus(handler.activity, "failure");

        String status = MainActivity.getStatus(handler.activity);

        Log.v(MainActivity.getTag(handler.activity) , "networkNotAvailable status after" + MainActivity.getStatus(handler.activity));

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }

    @Override
    public void b(String inErrorMessage) {
        Log.e(MainActivity.getTag(this.handler.activity) , "clientAuthenticationFailed " + inErrorMessage);

        // The error message goes to the error log, and the channel only receives "failure".
        MainActivity.setStatus(handler.activity, "failure");

        String status = MainActivity.getStatus(handler.activity);

        Log.d(MainActivity.getTag(handler.activity) , "clientAuthenticationFailed status after" + MainActivity.getStatus(handler.activity));

        if (status != null) {
            result.success(status);
        }else {
            result.error("UNAVAILABLE", "The payment couldn\'t be done!", null);
        }
    }
}
