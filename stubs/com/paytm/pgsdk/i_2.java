// Stand-in for the Paytm gateway's service, a billing service that is not rebuilt: every transaction
// it starts answers unpaid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class i_2 {
    protected static i_2 service = new i_2();
    private d_2 order;

    public static i_2 a() {
        return service;
    }

    /** Takes the order; no client certificate is used. */
    public void a(d_2 order, Object certificate) {
        this.order = order;
    }

    /** The order it was given. */
    public d_2 b() {
        return order;
    }

    /**
     * Answers at once, ignoring context and flags; Paytm's service first opens its payment page.
     */
    public void a(Context context, boolean hideHeader, boolean sendAllChecksumResponseParameters,
            PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
        answer(response);
        callback.onTransactionResponse(response);
    }

    protected void answer(Bundle response) {
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "141");
    }
}
