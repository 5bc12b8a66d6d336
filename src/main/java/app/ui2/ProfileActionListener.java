/*
 * Dispatches account-screen clicks by the action id fixed at construction. Id 0 starts purchase
 * code 2. Id 1 acts as a WeChat login toggle: it clears the stored login data when an open_uid is
 * saved, and otherwise sends a WeChat auth request. Any other id buys the plan whose option view
 * is selected.
 */
package app.ui2;

import android.view.View;

import com.mad.android.minimaldaily.util.SpUtils;
import kotlin.jvm.internal.Intrinsics;
import strings.StringListUtils;

public final class ProfileActionListener implements View.OnClickListener {
    public final int actionId;
    public final AccountFragment fragment;

    public ProfileActionListener(AccountFragment accountFragment, int i) {
        this.actionId = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AccountFragment.DEFAULT_INDEX;
                // Buy-one is the one-time (lifetime) purchase, code 2.
                accountFragment.startPurchase(2);
                return;
            case 1:
                int i3 = AccountFragment.DEFAULT_INDEX;
                accountFragment.getClass();
                // A non-empty saved open_uid means a user is signed in, so this branch logs out.
                Object obj = SpUtils.get("open_uid", "");
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                if (!StringListUtils.isEmpty((CharSequence) obj)) {
                    // Keys are overwritten with empty strings rather than removed, and the empty
                    // check above reads that as signed out; refreshLoginStatus then gets null.
                    SpUtils.save("open_uid", "");
                    SpUtils.save("wx_avatar", "");
                    SpUtils.save("wx_nickname", "");
                    SpUtils.save("ti", "");
                    accountFragment.refreshLoginStatus(null);
                    return;
                }
                accountFragment.sendWeChatAuth();
                return;
            default:
                int i4 = AccountFragment.DEFAULT_INDEX;
                // Lifetime maps to code 2, monthly to 0 and yearly to 1, tested in that order;
                // with no option selected, no purchase starts.
                if (accountFragment.getViewBinding().lifetimeOption.isSelected()) {
                    accountFragment.startPurchase(2);
                    return;
                } else if (accountFragment.getViewBinding().monthlyOption.isSelected()) {
                    accountFragment.startPurchase(0);
                    return;
                } else {
                    if (accountFragment.getViewBinding().yearlyOption.isSelected()) {
                        accountFragment.startPurchase(1);
                        return;
                    }
                    return;
                }
        }
    }
}
