/*
 * Starts a WeChat payment and reports its result. onCreate creates and registers the API,
 * registers the refresh receiver and hands the launching intent to the SDK. It then builds a
 * parameter map from the intent extras and device details and passes it to a background thread
 * together with this activity. onResp posts a PayOrder event on the EventBus carrying prepayId,
 * orderId and a success flag, logs the outcome and closes the activity. onDestroy unregisters the
 * receiver.
 */
package com.mad.android.minimaldaily.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.mad.android.minimaldaily.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import compat.ViewFinder;

import pairs.PayParam;

import collections.MapBuilders;

import app.image.AppUtils;

import toast.ToastHelper;

import internal.Intrinsics;

import receiver.RefreshReceiver;

import app.diary.db.PayOrder;

import callbacks.LabelSelectCallback;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final int DEFAULT_STATE;
    /** The name the WeChat callback tasks read the same state under. */
    public static final int initFlag = 0;
    public IWXAPI wxApi;
    /**
     * Both ids start empty, and onResp copies whatever they hold at that moment into the posted
     * PayOrder.
     */
    public String orderId = "";
    public String prepayId = "";
    public final RefreshReceiver refreshReceiver = new RefreshReceiver(2, this);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.wxApi = api;
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        ViewFinder.registerReceiver(this, this.refreshReceiver, filter);

        IWXAPI api2 = this.wxApi;
        if (api2 != null) {
            api2.handleIntent(getIntent(), this);
        }

        String openId = getIntent().getStringExtra("open_id");
        // Missing extras fall back to an empty open id and product type -1, so the map never holds
        // null for these two entries.
        if (openId == null) openId = "";

        String productType = getIntent().getStringExtra("product_type");
        if (productType == null) productType = "-1";

        // The key is the MD5 hex of the open id, a fixed salt and the open id again, so it differs
        // for each open id.
        String key = AppUtils.md5Hex(openId + "YOUR_PAY_KEY_SALT" + openId);

        Map params = MapBuilders.mapOf(
                new PayParam("user_id", openId),
                new PayParam("product_type", productType),
                new PayParam("app_version", "1.3.13"),
                new PayParam("app_version_code", "66"),
                new PayParam("os_api", String.valueOf(Build.VERSION.SDK_INT)),
                new PayParam("os_version", Build.VERSION.RELEASE),
                new PayParam("device", Build.BRAND),
                new PayParam("device_model", Build.MODEL),
                new PayParam("key", key));

        // The request runs on a new thread, keeping it off the main thread, and this activity is
        // passed along with the parameters and product type.
        new Thread(new LabelSelectCallback(params, this, productType, 2)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.refreshReceiver != null) {
            unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI api = this.wxApi;
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // In the SDK's codes, -2 is cancel, -1 is failure and 0 is success. Cancel and failure
        // both post a PayOrder with false and differ only in the toast text and the logged event
        // name.
        switch (resp.errCode) {
            case -2:
                ToastHelper.showLong(R.string.purchase_canceled);
                PayOrder order = new PayOrder(this.prepayId, this.orderId, false);
                EventBus.getDefault().post(order);
                AppUtils.logEvent(null, "wechat_pay_cancel");
                break;

            case -1:
                ToastHelper.showLong(R.string.purchase_failed);
                PayOrder order2 = new PayOrder(this.prepayId, this.orderId, false);
                EventBus.getDefault().post(order2);
                AppUtils.logEvent(null, "wechat_pay_fail");
                break;

            case 0:
                // Success posts a PayOrder with true and shows no toast.
                PayOrder order3 = new PayOrder(this.prepayId, this.orderId, true);
                EventBus.getDefault().post(order3);
                AppUtils.logEvent(null, "wechat_pay_success");
                break;
        }
        // Runs for every response, including codes that match no case, which post no event.
        finish();
    }
}
