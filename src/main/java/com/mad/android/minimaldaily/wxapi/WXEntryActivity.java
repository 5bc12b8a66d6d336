/*
 * Receives WeChat SDK callbacks for login. onCreate creates and registers the API and hands it the
 * launching intent, and onNewIntent hands over any later intent; both route results to onResp. A
 * receiver for WeChat's refresh broadcast is registered in onCreate and unregistered in onDestroy.
 * onResp turns failure codes into a toast and closes the activity, while a successful auth starts
 * a background thread with the returned code.
 */
package com.mad.android.minimaldaily.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.u1660_2;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import compat.ViewFinder;

import toast.ToastHelper;

import internal.Intrinsics;

import receiver.RefreshReceiver;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final int DEFAULT_STATE;
    /** The name the WeChat callback tasks read the same state under. */
    public static final int initFlag = 0;
    public IWXAPI wxApi;
    public final RefreshReceiver refreshReceiver = new RefreshReceiver(1, this);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the API is null, registration and intent handling are both skipped, so no result
        // reaches onResp by this path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.wxApi = api;
        if (api != null) {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        IWXAPI api2 = this.wxApi;
        if (api2 != null) {
            api2.handleIntent(getIntent(), this);
        }

        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        ViewFinder.registerReceiver(this, this.refreshReceiver, filter);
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
        int code = resp.errCode;
        String msg = "";
        // -4 and -2 are the SDK's auth-denied and user-cancel codes. Any other code leaves the
        // message empty.
        if (code != -4) {
            if (code == -2) {
                msg = "操作取消";
            }
        } else {
            msg = "请求被拒绝";
        }
        // Type 1 is an auth response. Any non-zero code replaces the message chosen above, so an
        // auth cancel (-2) ends with the login-failure text.
        if (resp.getType() == 1) {
            if (resp.errCode != 0) {
                msg = "登录失败";
            } else {
                String authCode = ((SendAuth.Resp) resp).code;
                Intrinsics.checkNotNull(authCode);
                // On success the message stays empty, so this method neither toasts nor finishes;
                // the code is handed to a background thread.
                new Thread(new u1660_2(3, authCode, this)).start();
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showShort(msg);
            finish();
        }
    }
}
