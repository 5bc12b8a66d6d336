/*
 * Drives the account screen: it shows WeChat sign-in state, the member's Pro status and expiry
 * date, and starts WeChat sign-in and purchases. The shared state is the stored preferences
 * "open_uid", "ti", "expire_date", "wx_nickname" and "wx_avatar", which the rendering methods read
 * each time instead of caching in fields. onResume and event-bus NameHolder events re-render login
 * state, and that path loads the profile and launches a lifecycle-scoped order-check job. A
 * purchase needs a stored id, or it falls back to sign-in. The bottom sheet it opens is closed by
 * a later non-sandbox PayOrder event, and the event subscription lasts from onViewCreated to
 * onDestroy.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.LoadingObserver;
import app.common.ByteHolder;
import app.diary.db.NameHolder;
import app.diary.db.PayOrder;
import app.image.AppFlags;
import app.image.AppUtils;
import app.prefs.PreferenceUtils;
import app.text.Charsets;
import app.text.StringListUtils;
import app.view.ViewVisibilityUtils;
import toast.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.daily.ObserverAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.greenrobot.eventbus.Subscribe;

public final class AccountFragment extends ProFragment {
    /**
     * Set in onViewCreated; stays null if creating it throws, and then sendWeChatAuth builds a
     * request but sends nothing.
     */
    public IWXAPI wxApi;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Also called by onResume with a null holder. A null holder or an empty holder value makes the
     * profile come from the stored nickname and avatar. A non-empty value launches a finish-load
     * job with that value and the stored id once the fragment is started.
     */
    @Subscribe
    public final void refreshLoginStatus(final NameHolder holder) {
        final String s = SpUtils.get("open_uid", "");

        // An empty id means signed out, so the screen is reset. Clearing "ti" makes the following
        // showMembershipStatus call take its no-ticket branch.
        if (StringListUtils.isEmpty(s)) {
            this.getBinding().userNameStr.setText(this.getString(R.string.not_logged_in));
            this.getBinding().userAction.setText(this.getString(R.string.wechat_login));
            this.getBinding().wcid.setImageResource(R.color.transparent); // Clear image
            SpUtils.save("ti", "");
            PreferenceUtils.getPreferences(AppIns.instance).edit().putBoolean(new String(AppUtils.prefKeyBytes, Charsets.UTF_8), true).apply();
            this.showMembershipStatus();
        } else {
            // Only the last six characters of the id are shown, upper-cased in the default locale,
            // so an id ending in "abc123" shows "ABC123". The id needs at least six characters, or
            // subSequence throws.
            final String secureSuffix = s.subSequence(s.length() - 6, s.length()).toString().toUpperCase(Locale.getDefault());
            this.getBinding().userNameStr.setText(secureSuffix);
            this.getBinding().userAction.setText(this.getString(R.string.logout));

            if (holder != null) {
                final String token = holder.value;
                if (StringListUtils.isEmpty(token)) {
                    this.loadWeChatProfile();
                } else if (!StringListUtils.isEmpty(s) && !StringListUtils.isEmpty(token)) {
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> FinishLoadJobKt.finishLoadJob(this, token, s, continuation));
                }
            } else {
                this.loadWeChatProfile();
            }

            // The id is non-empty here, so the order-check job is launched; isLoad true only
            // affects the empty-id case.
            this.fetchUserInfo(s, true);
        }
    }

    @Subscribe
    public final void refreshStatus(final PayOrder order) {
        // Sandbox orders launch a dismiss task for the stored id once the fragment is started. Any
        // other order, or null, closes the bottom sheet that startPurchase opened.
        if (order != null && order.sandbox) {
            final String uid = SpUtils.get("open_uid", "");
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> new DialogDismissTask(this, uid).run(continuation));
        } else {
            if (this.getBottomSheetDialog().isShowing()) {
                this.getBottomSheetDialog().dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-renders on each return to the screen; the null holder makes the stored WeChat profile
        // load.
        this.refreshLoginStatus(null);
    }

    /**
     * showMembershipStatus passes (true, true) for an expired or dated membership, (true, false)
     * for an unexpired limited membership or no ticket, and (false, false) for a lifetime one. The
     * second flag is read only when the first is true.
     */
    public final void setMembershipViews(boolean showProBadge, boolean showUpgradeBtn) {
        if (showProBadge) {
            ViewVisibilityUtils.hide(this.getBinding().proBadge);
            ViewVisibilityUtils.hide(this.getBinding().upgradeButton);
            if (showUpgradeBtn) {
                this.getBinding().upgradeButton.setText(this.getString(R.string.renew_now));
                ViewVisibilityUtils.show(this.getBinding().renewHint);
            } else {
                this.getBinding().upgradeButton.setText(R.string.btn_upgrade);
                ViewVisibilityUtils.hide(this.getBinding().renewHint);
            }
        } else {
            ViewVisibilityUtils.show(this.getBinding().proBadge);
            ViewVisibilityUtils.show(this.getBinding().upgradeButton);
            ViewVisibilityUtils.show(this.getBinding().renewHint);
        }
        // Relayout after the visibility and text changes above.
        this.getBinding().root.requestLayout();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with registerSubscriber in onViewCreated, so the destroyed fragment receives no
        // further events.
        AppUtils.unregisterSubscriber(this);
    }

    public final void showMembershipStatus() {
        final String memberTicket = SpUtils.get("ti", "");
        // A missing ticket or the literal text "null" is treated as no membership.
        if (!StringListUtils.isEmpty(memberTicket) && !memberTicket.equals("null")) {
            this.getViewModel().availableStr(memberTicket);
            // The "-" default cannot be parsed, so a missing expiry ends up as 0.
            String memberExpireStr = SpUtils.get("expire_date", "-");
            Date expireDate = new Date();
            byte[] byteTable = ByteHolder.bytes;
            // A missing or unparseable expiry leaves 0, the epoch. In the isLimit branch that date
            // is before now, so it shows as expired with 1970 formatted in local time.
            long lastUpTime = 0L;
            try {
                lastUpTime = Long.parseLong(memberExpireStr);
            } catch (NumberFormatException e) {
                // Keep 0 when the stored date is not a number
            }
            expireDate.setTime(lastUpTime);

            TextView proView = this.getBinding().pro;
            // Reloads the view model before isLimit is read below.
            this.getViewModel().loadModel(AppIns.instance);
            // Values derived from the JSON flag; the results are not used here
            String jsonFlag = JsonUtils.jsonFlag;
            int flagSum = 0;
            for (char c : jsonFlag.toCharArray()) {
                flagSum += c;
            }
            int flagQuotient = flagSum / JsonUtils.requestPermissionCode;
            int appFlag = AppFlags.value;
            if (this.getViewModel().isLimit) {
                // A past expiry gets the expired message with the date as yyyy/MM/dd and the
                // renewal views; an unexpired one gets the banner subtitle.
                if (expireDate.getTime() < System.currentTimeMillis()) {
                    final String expireStr = (new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())).format(expireDate);
                    ViewVisibilityUtils.hide(this.getBinding().expiryText);
                    this.getBinding().expiryText.setText(this.getString(R.string.membership_expired, new Object[]{expireStr}));
                    this.setMembershipViews(true, true);
                } else {
                    ViewVisibilityUtils.show(this.getBinding().expiryText);
                    this.setMembershipViews(true, false);
                    this.getBinding().pro.setText(R.string.pro_banner_subtitle);
                }
            } else {
                ViewVisibilityUtils.hide(this.getBinding().expiryText);
                this.getBinding().pro.setText(this.getString(R.string.pro_version_celebration));

                // Expiry dates this far ahead mark a lifetime membership
                if (expireDate.getTime() > 32503564800000L) {
                    this.getBinding().expiryText.setText(this.getString(R.string.lifetime_membership));
                    this.setMembershipViews(false, false);
                } else {
                    final String expireStr = (new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())).format(expireDate);
                    this.getBinding().expiryText.setText(this.getString(R.string.pro_membership_expiry, expireStr));
                    this.setMembershipViews(true, true);
                }
            }
        } else {
            // Without a ticket the views match the unexpired limited case.
            ViewVisibilityUtils.show(this.getBinding().expiryText);
            this.setMembershipViews(true, false);
            this.getBinding().pro.setText(R.string.pro_banner_subtitle);
        }
    }

    public final void sendWeChatAuth() {
        IWXAPI iwxapi = this.wxApi;
        // The installed check runs only when the API exists.
        if (iwxapi != null && !iwxapi.isWXAppInstalled()) {
            ToastHelper.showLong(R.string.wechat_not_installed);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The current time gives each request its own transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi = this.wxApi;
            if (iwxapi != null) {
                iwxapi.sendReq(req);
            }
        }
    }

    @Override
    public final void setupContent() {
        // Without a stored id this starts WeChat sign-in; otherwise it checks orders with isLoad
        // false, the mode that would toast on an empty id.
        String uid = SpUtils.get("open_uid", "");
        if (StringListUtils.isEmpty(uid)) {
            this.sendWeChatAuth();
        } else {
            String localUid = SpUtils.get("open_uid", "");
            this.fetchUserInfo(localUid, false);
        }
    }

    /**
     * Name and avatar are replaced only when stored values are non-empty, so the id suffix set by
     * refreshLoginStatus otherwise stays. Any exception is printed, not thrown.
     */
    public final void loadWeChatProfile() {
        try {
            String wxNickname = SpUtils.get("wx_nickname", "");
            if (!StringListUtils.isEmpty(wxNickname)) {
                this.getBinding().userNameStr.setText(wxNickname);
            }
            String wxAvatarUrl = SpUtils.get("wx_avatar", "");
            if (!StringListUtils.isEmpty(wxAvatarUrl)) {
                Glide.with(this.getBinding().wcid).load(wxAvatarUrl).into(this.getBinding().wcid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void startPurchase(int productId) {
        String localUid = SpUtils.get("open_uid", "");
        // With productId 2 and source "home", the two logged events are "click_purchase_cn_2" and
        // "click_purchase_cn_2_home".
        if (localUid != null && localUid.length() != 0) {
            if (!this.getBottomSheetDialog().isShowing()) {
                // Opened before the payment activity starts; refreshStatus closes it when an order
                // event arrives.
                this.getBottomSheetDialog().show();
            }

            String source = this.source;
            String eventName = "click_purchase_cn_" + productId;
            AppUtils.logEventName(eventName);
            eventName = "click_purchase_cn_" + productId + "_" + source;
            AppUtils.logEventName(eventName);

            Intent intent = new Intent(this.getContext(), WXPayEntryActivity.class);
            intent.putExtra("open_id", localUid);
            // The product id is passed as a string extra.
            intent.putExtra("product_type", String.valueOf(productId));
            this.startActivity(intent);
        } else {
            ToastHelper.showLong(this.getString(R.string.please_login_wechat_first));
            this.sendWeChatAuth();
        }

    }

    /**
     * A null or empty id launches nothing and shows a re-login toast only when isLoad is false.
     * Otherwise the order check runs once the fragment is started.
     */
    public final void fetchUserInfo(final String openId, final boolean isLoad) {
        if (openId != null && !StringListUtils.isEmpty(openId)) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> OrderCheckJobKt.orderCheckJob(this, openId, isLoad, continuation));
        } else if (!isLoad) {
            ToastHelper.showLong(this.getString(R.string.relogin_wechat));
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the view setup below; removed in onDestroy.
        AppUtils.registerSubscriber(this);

        this.getViewModel().loadModel(AppIns.instance);
        // Values derived from the JSON flag; the results are not used here
        String jsonFlag = JsonUtils.jsonFlag;
        int flagSum = 0;
        for (char c : jsonFlag.toCharArray()) {
            flagSum += c;
        }
        int flagQuotient = flagSum / JsonUtils.requestPermissionCode;
        int appFlag = AppFlags.value;

        // WeChat API Setup
        try {
            // Failures are ignored, which leaves wxApi null.
            IWXAPI api = WXAPIFactory.createWXAPI(view.getContext(), "YOUR_WECHAT_APP_ID", false);
            this.wxApi = api;
            api = this.wxApi;
            if (api != null) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        } catch (Exception e) {
            // Ignore
        }

        // Click Listeners
        this.getBinding().btnBuyOne.setOnClickListener(new ProfileActionListener(this, 0));
        // The three buttons share one listener class and differ only in the integer passed.
        this.getBinding().userAction.setOnClickListener(new ProfileActionListener(this, 1));
        this.getBinding().upgradeButton.setOnClickListener(new ProfileActionListener(this, 2));

        // Start the lifecycle-bound update jobs
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PriceLabelUpdater(2, this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PriceLabelUpdater(0, this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PriceLabelUpdater(1, this, null));

        // Setup loading observer
        MutableLiveData loadingData = this.getViewModel().isLoading;
        // Bound to the view's lifecycle, so loading updates stop once the view is destroyed.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        LoadingObserver observer = new LoadingObserver(9, this);
        loadingData.observe(lifecycleOwner, new ObserverAdapter(0, observer));
    }
}
