/*
 * Keeps the dialog that AppCompatDialogFragment creates in a public field and offers one dismiss
 * call that chooses between normal and state-loss dismissal.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Dialog fragment base that keeps the dialog it created in a field.
 */
public class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Null until onCreateDialog has run.
     */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    /**
     * Pass allowStateLoss true when the host may already have saved its state, since plain
     * dismiss() then throws IllegalStateException.
     */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
