/*
 * Calls TransactionListener's callbacks directly with Bundles and checks the replies on a shared
 * Reply and the latest toast. Each test instance builds its own activity and handler, so the
 * replies start empty.
 */
package com.renberix.sbm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransactionListenerTest {
    /**
     * Shared by every call in a test; the loop clears it per case.
     */
    final MainActivityTest.Reply reply = new MainActivityTest.Reply();
    final TransactionListener listener = new TransactionListener(
            new PaymentMethodHandler(Robolectric.buildActivity(MainActivity.class).setup().get()), reply);

    /**
     * Sets only RESPCODE; every other key is absent.
     */
    static Bundle response(String code) {
        Bundle response = new Bundle();
        response.putString("RESPCODE", code);
        return response;
    }

    @Test
    public void eachResponseCodeRepliesOnceWithItsToast() {
        // Each row holds the code, the expected reply and the latest toast's text, or null for
        // none; for example "01" gives success and no toast, and "227" gives "something went
        // wrong".
        String[][] cases = {
                {"01", "success", null},
                {"402", "failure", null},
                {"501", "failure", "your payment has declined by your bank"},
                {"810", "failure", "Closed after page load"},
                {"1006", "failure", "Session expired exception"},
                {"3102", "failure", "Invalid card details"},
                {"141", "failure", "User has not completed transaction"},
                {"308", "failure", "Invalid transaction amount"},
                {"227", "failure", "something went wrong"}};
        for (String[] c : cases) {
            // Both are reset so that each case sees only its own toast and reply.
            ShadowToast.reset();
            reply.got.clear();
            listener.onTransactionResponse(response(c[0]));
            assertEquals(c[0], List.of(c[1]), reply.got);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cancelRepliesCanceledAndErrorsReplyFailure() {
        listener.a();
        listener.onTransactionCancel("canceled by user", new Bundle());
        listener.b();
        listener.b("bad client");
        listener.a("ui error");
        listener.onErrorLoadingWebPage(-2, "page error", "https://example.com");
        // Back press and cancel give "canceled"; the four error callbacks give "failure", one
        // reply each, in call order.
        assertEquals(List.of("canceled", "canceled", "failure", "failure", "failure", "failure"), reply.got);
    }

    @Test
    public void responseCodeThatIsNotANumberSendsNoReply() {
        // "OK" is not a number, so parsing RESPCODE throws before any reply is sent.
        assertThrows(NumberFormatException.class, () -> listener.onTransactionResponse(response("OK")));
        assertTrue(reply.got.isEmpty());
    }
}
