/*
 * Registers the app with WeChat again each time the broadcast arrives, using the IWXAPI held by
 * the activity given at construction.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mad.android.minimaldaily.wxapi.WXEntryActivity;
import com.mad.android.minimaldaily.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Registers the app with WeChat again when WeChat asks for it. Kind 1 serves WXEntryActivity,
 * kind 2 WXPayEntryActivity.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Activity owner;

    public RefreshReceiver(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any kind other than 1 casts the owner to WXPayEntryActivity, so a kind that does not
        // match the owner throws ClassCastException.
        IWXAPI api = kind == 1 ? ((WXEntryActivity) owner).wxApi : ((WXPayEntryActivity) owner).wxApi;
        // Does nothing while the activity has no API object yet.
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
