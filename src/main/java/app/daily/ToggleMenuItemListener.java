/*
 * Menu click listener for an OnThisDayFragment. It flips the clicked item's checked state and
 * sends the new state to the fragment's DisplayOptionsViewModel in a coroutine on that view
 * model's scope. Mode 0 launches SetEnabledCoroutine and every other mode launches
 * SetFlagCoroutine; the two paths are otherwise the same.
 */
package app.daily;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;

import app.reflect.MenuItemArray;
import app.runtime.Checks;
import app.scope.Launcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final OnThisDayFragment fragment;

    public ToggleMenuItemListener(OnThisDayFragment onThisDayFragment, int i) {
        this.mode = i;
        this.fragment = onThisDayFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                KProperty[] menuItemArrArr = OnThisDayFragment.PROPERTIES;
                Checks.checkNotNullParameter(menuItem, "it");
                // The new state is the inverse of the current one: a checked item becomes
                // unchecked, and false is sent.
                boolean z = !menuItem.isChecked();
                // The item changes at once, before the coroutine runs.
                menuItem.setChecked(z);
                DisplayOptionsViewModel displayOptions = this.fragment.getDisplayOptions();
                BuildersKt.launch(ViewModelKt.getViewModelScope(displayOptions), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetEnabledCoroutine(displayOptions, z, null));
                break;
            default:
                KProperty[] menuItemArrArr2 = OnThisDayFragment.PROPERTIES;
                Checks.checkNotNullParameter(menuItem, "it");
                boolean z2 = !menuItem.isChecked();
                menuItem.setChecked(z2);
                DisplayOptionsViewModel displayOptions2 = this.fragment.getDisplayOptions();
                BuildersKt.launch(ViewModelKt.getViewModelScope(displayOptions2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetFlagCoroutine(displayOptions2, z2, null));
                break;
        }
        // Returning true marks the click as handled for every mode.
        return true;
    }
}
