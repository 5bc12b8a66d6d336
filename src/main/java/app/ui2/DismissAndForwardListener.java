/*
 * Closes a privacy dialog and passes the click on to one of the fragment's two callbacks, picked
 * by the action id given at construction: 0 uses okCallback and every other value uses
 * cancelCallback.
 */
package app.ui2;

import android.view.View;

import app.daily.PrivacyClickListener;

public final class DismissAndForwardListener implements View.OnClickListener {
    public final int actionId;
    public final PrivacyDialogFragment fragment;

    public DismissAndForwardListener(PrivacyDialogFragment privacyDialogFragment, int i) {
        this.actionId = i;
        this.fragment = privacyDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        PrivacyDialogFragment privacyDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // The dialog is dismissed before the null check, so the click still closes it even
                // when no callback is set.
                privacyDialogFragment.dismissDialog(true, false);
                PrivacyClickListener privacyClickListener = privacyDialogFragment.okCallback;
                if (privacyClickListener != null) {
                    privacyClickListener.onClick(view);
                    return;
                }
                return;
            // Any id other than 0, such as 1 or -1, falls through to the cancel path.
            default:
                privacyDialogFragment.dismissDialog(true, false);
                PrivacyClickListener privacyClickListener2 = privacyDialogFragment.cancelCallback;
                if (privacyClickListener2 != null) {
                    privacyClickListener2.onClick(view);
                    return;
                }
                return;
        }
    }
}
