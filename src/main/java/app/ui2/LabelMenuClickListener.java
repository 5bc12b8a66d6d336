/*
 * Handles clicks on a label manager menu, with actionType picking the behaviour. Value 0 opens a
 * text-entry dialog titled with the new_label string and a NameInputCallback bound to the
 * fragment. Any other value returns the fragment's selected label ids to the host activity and
 * closes it.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import app.image.AppUtils;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import helpers.NameInputCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LabelMenuClickListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Value 0 means create a label; every other value, not only 1, takes the confirm path in
     * onMenuItemClick.
     */
    public final int actionType;
    public final LabelManagerFragment mManager;

    public LabelMenuClickListener(LabelManagerFragment labelManagerFragment, int actionType) {
        this.actionType = actionType;
        this.mManager = labelManagerFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LabelManagerFragment  self = this.mManager;
        switch (actionType) {
            case 0:
                Navigator navigator = LabelManagerFragment  .companion;
                Intrinsics.checkNotNullParameter (menuItem ,"it");
                Context context = self.requireContext ();
                String title =  self.getString(
                        R.string.new_label);
                Intrinsics.checkNotNullExpressionValue
                         ( title,
                        "getString(...)");
                AppUtils.  showEditDialog
                         ( context,
                        title , new NameInputCallback(6,
                                self)
                        );
                // Both branches return true, so the menu treats the click as consumed.
                return true;
                default:
                Navigator navigator1 = LabelManagerFragment.companion;
                Intrinsics.checkNotNullParameter
                        (menuItem ,
                        "it");
                Activity activity =
                        self.getHostActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // selectedLabelIds is copied into a String array so the extra is stored
                    // through the String[] overload of putExtra; an empty selection gives a
                    // zero-length array.
                    String[] strArray =
                            (String[]) self.selectedLabelIds.toArray(new String[0]);
                    intent.putExtra( "selectedLabelIds",strArray);
                    boolean  okResult  = true;
                    // okResult is always true, so the result code is -1, which is
                    // Activity.RESULT_OK. With no host activity nothing is sent, yet the click is
                    // still reported as handled.
                    activity.setResult(okResult ?  -1 : 0,intent);
                    activity.finish();
                }
                return true;
        }
    }
}
