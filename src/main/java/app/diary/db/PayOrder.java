package app.diary.db;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the sandbox flag is kept; the two strings are not stored.
 */
public final class PayOrder {
    public final boolean sandbox;

    public PayOrder(String out_trade_no, String productType, boolean z) {
        Intrinsics.checkNotNullParameter(out_trade_no, "out_trade_no");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.sandbox = z;
    }
}
