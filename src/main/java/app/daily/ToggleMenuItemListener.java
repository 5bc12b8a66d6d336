package app.daily;

import android.view.MenuItem;

import androidx.lifecycle.u3cb3_2;

import app.reflect.MenuItemArray;
import app.runtime.Checks;
import app.scope.Launcher;

/**
 * Menu handler that flips the item's check state and saves the new value; mode 0 goes through
 * SetEnabledCoroutine, any other value through SetFlagCoroutine.
 */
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
                MenuItemArray[] menuItemArrArr = OnThisDayFragment.menuItems;
                Checks.checkNotNullParameter(menuItem, "it");
                boolean z = !menuItem.isChecked();
                // The check mark changes at once, before the save coroutine runs.
                menuItem.setChecked(z);
                DisplayOptionsViewModel displayOptions = this.fragment.getDisplayOptions();
                Launcher.launch(u3cb3_2.㹒(displayOptions), null, 0, new SetEnabledCoroutine(displayOptions, z, null), 3);
                break;
            default:
                MenuItemArray[] menuItemArrArr2 = OnThisDayFragment.menuItems;
                Checks.checkNotNullParameter(menuItem, "it");
                boolean z2 = !menuItem.isChecked();
                menuItem.setChecked(z2);
                DisplayOptionsViewModel displayOptions2 = this.fragment.getDisplayOptions();
                Launcher.launch(u3cb3_2.㹒(displayOptions2), null, 0, new SetFlagCoroutine(displayOptions2, z2, null), 3);
                break;
        }
        // Returning true consumes the click in every mode.
        return true;
    }
}
