// Stand-in for the Paytm gateway's order, a billing service that is not rebuilt.
package com.paytm.pgsdk;

import java.util.Map;

public final class d_2 {
    final Map<String, String> params;

    public d_2(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
