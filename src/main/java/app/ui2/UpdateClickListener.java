/*
 * Handles the update dialog's two buttons, picked by the type given at construction.
 */
package app.ui2;

import android.view.View;

import app.image.AppUtils;
import com.mad.android.minimaldaily.util.SpUtils;

public final class UpdateClickListener implements View.OnClickListener {
    public final int type;
    public final UpdateDialogFragment owner;

    public UpdateClickListener(UpdateDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppUtils.logEventName("click_cancel_update");
                // The current time in milliseconds is saved under LAST_CANCEL_UPDATE before the
                // dialog closes.
                SpUtils.save(("LAST_CANCEL_UPDATE"), System.currentTimeMillis());
                owner.dismissDialog();
                return;

            // Any type other than 0 only logs the click; this branch does not dismiss the dialog.
            default:
                owner.getClass();
                AppUtils.logEventName("click_btn_update");
                return;
        }
    }
}
