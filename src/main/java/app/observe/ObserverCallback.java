/*
 * Keeps the settings screen's dialog, taken from the owner's pickerLauncher, in step with each
 * observed value.
 */
package app.observe;

import android.app.Dialog;

import app.ui2.SettingsFragment;
import kotlin.Unit;
import util.functions.UnaryFunction;

/**
 * Loading observer of the settings screen (kind 10): true shows the loading dialog, false closes
 * it.
 */
public final class ObserverCallback implements UnaryFunction {
    public final int kind;
    public final SettingsFragment owner;

    public ObserverCallback(int kind, SettingsFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Dialog dialog = (Dialog) owner.pickerLauncher.getValue();
        // Boolean.TRUE.equals treats null or any non-Boolean value as false, so such a value
        // closes the dialog instead of throwing.
        if (Boolean.TRUE.equals(value)) {
            // The isShowing checks make repeated equal values harmless: show and dismiss run only
            // when the state really changes.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
