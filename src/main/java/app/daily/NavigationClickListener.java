/*
 * Click listener for an OnThisDayFragment whose action depends on the mode given at construction.
 * Mode 0 opens the pro dialog with the tag "on_this_day" through the fragment's child
 * FragmentManager, and every other mode finishes the hosting activity.
 */
package app.daily;

import android.app.Activity;
import android.view.View;

import app.fragments.BaseFragmentManager;
import app.reflect.MenuItemArray;
import app.runtime.Checks;
import app.ui2.DialogFactory;
import androidx.fragment.app.FragmentManager;

import app.ui2.Navigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final OnThisDayFragment owner;

    public NavigationClickListener(OnThisDayFragment onThisDayFragment, int i) {
        this.mode = i;
        this.owner = onThisDayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KProperty[] menuItemArrArr = OnThisDayFragment.PROPERTIES;
                // Uses the child manager, so the dialog belongs to this fragment rather than to
                // its activity.
                FragmentManager fragmentManager = this.owner.getChildFragmentManager();
                Checks.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                Navigator.showProDialog(fragmentManager, "on_this_day");
                break;
            default:
                KProperty[] menuItemArrArr2 = OnThisDayFragment.PROPERTIES;
                // getActivity is null when the fragment is not attached, and the click then does
                // nothing.
                Activity activity = this.owner.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
