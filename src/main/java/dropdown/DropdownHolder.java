package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * A dropdown field and the popup state last seen (TaskRunnable kind 2).
 */
public abstract class DropdownHolder implements PopupDismissListener {
    public final AutoCompleteTextView dropdown;
    public boolean lastShowing;

    public DropdownHolder(AutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
    }
}
