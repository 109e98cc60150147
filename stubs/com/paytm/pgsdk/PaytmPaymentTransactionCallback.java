// Stand-in for the Paytm gateway's callback, a billing service that is not rebuilt.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    /** Network not available. */
    void b();

    /** Client authentication failed. */
    void b(String inErrorMessage);

    /** Some UI error occurred. */
    void a(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    /** Back pressed. */
    void a();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
