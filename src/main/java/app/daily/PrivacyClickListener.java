/*
 * Click listener for MainActivity. Mode 0 stores false under "show_privacy" and calls
 * dismissPrivacy; any other mode finishes the activity.
 */
package app.daily;

import android.view.View;

import com.mad.android.minimaldaily.MainActivity;
import com.mad.android.minimaldaily.util.SpUtils;

public final class PrivacyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public PrivacyClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = MainActivity.initTrigger;
                // The flag is saved before dismissing. The other mode saves nothing, so the stored
                // flag keeps its previous value.
                SpUtils.save("show_privacy", Boolean.FALSE);
                mainActivity.dismissPrivacy();
                break;
            default:
                int i2 = MainActivity.initTrigger;
                mainActivity.finish();
                break;
        }
    }
}
