/*
 * Handles taps on the entries of the main screen's popup menu. Each instance is bound to one
 * action code; on click it dismisses the popup and starts CommonActivity hosting the matching
 * fragment, with a title and arguments. Code 0 opens text sharing, 1 opens on-this-day, 2 opens
 * tag management and any other value opens settings. The three-argument constructor fixes the code
 * at 0.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import app.daily.OnThisDayFragment;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.MainFragment;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int action;
    public final PopupWindow $popup;
    public final Context context;
    public final MainFragment this$0;

    public PopupMenuClickListener(PopupWindow popup, Context context, MainFragment fragment) {
        this.action = 0;
        this.$popup = popup;
        this.context = context;
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.$popup.dismiss();
                // String.valueOf gives the text "null" when the trigger has no value; case 1
                // instead substitutes the current time.
                String time = String.valueOf(this.this$0.getViewModel().nowTrigger.getValue());
                String title = this.context.getString(R.string.share_txt);
                Bundle bundle = new Bundle();
                bundle.putString("time", time);
                CommonActivity.start(this.context, title, ShareTextFragment.class, bundle);
                return;
            }
            case 1: {
                this.$popup.dismiss();
                String title = this.this$0.getString(R.string.on_this_day);
                Bundle bundle = new Bundle();
                Long time = (Long) this.this$0.getViewModel().nowTrigger.getValue();
                // A trigger of 1700000000000 is passed as is; a null trigger sends
                // System.currentTimeMillis() at tap time.
                bundle.putLong("time", time != null ? time.longValue() : System.currentTimeMillis());
                CommonActivity.start(this.context, title, OnThisDayFragment.class, bundle);
                return;
            }
            case 2: {
                this.$popup.dismiss();
                String title = this.this$0.getString(R.string.tags_management);
                Bundle bundle = new Bundle();
                // Mode 1 is the value LabelManagerFragment reads from its arguments for this
                // entry.
                bundle.putInt("mode", 1);
                CommonActivity.start(this.context, title, LabelManagerFragment.class, bundle);
                return;
            }
            default: {
                this.$popup.dismiss();
                String title = this.this$0.getString(R.string.settings);
                Bundle bundle = new Bundle();
                // Settings is always opened with an empty action string.
                bundle.putString("action", "");
                CommonActivity.start(this.context, title, SettingsFragment.class, bundle);
                return;
            }
        }
    }

    /**
     * Lets the menu build one listener per entry with its own code; the argument order differs
     * from the other constructor.
     */
    public PopupMenuClickListener(PopupWindow popup, MainFragment fragment, Context context, int action) {
        this.action = action;
        this.$popup = popup;
        this.this$0 = fragment;
        this.context = context;
    }
}
