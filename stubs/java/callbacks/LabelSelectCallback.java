package callbacks;

import androidx.lifecycle.u1660_2;

import com.mad.android.minimaldaily.wxapi.WXPayEntryActivity;

import java.util.Map;

/**
 * Creates the WeChat pay order for WXPayEntryActivity. Stand-in: the order service is not
 * reachable from this build, so it always takes the activity's failure path (network error,
 * unpaid order posted, activity finished). No purchase ever succeeds.
 */
public final class LabelSelectCallback implements Runnable {
    public final Map params;
    public final WXPayEntryActivity activity;
    public final String productType;
    public final int kind;

    public LabelSelectCallback(Map params, WXPayEntryActivity activity, String productType, int kind) {
        this.params = params;
        this.activity = activity;
        this.productType = productType;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new u1660_2(5, activity, activity.orderId));
    }
}
