/*
 * Stores only the sandbox flag; the other two arguments go to u3a4d_2.ᗧ and are not kept.
 */
package app.diary.db;

import u4360.u3a4d_2;

public final class PayOrder {
    public final boolean sandbox;

    public PayOrder(String out_trade_no, String productType, boolean z) {
        u3a4d_2.ᗧ(out_trade_no, "out_trade_no");
        u3a4d_2.ᗧ(productType, "productType");
        this.sandbox = z;
    }
}
