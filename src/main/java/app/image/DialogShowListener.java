/*
 * Once the dialog appears, dims what lies behind it and then moves focus to its text field after a
 * short delay.
 */
package app.image;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText editText;

    public DialogShowListener(AlertDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            if (params != null) {
                // The dim amount only takes effect once the changed attributes are written back to
                // the window.
                params.dimAmount = 0.8f;
                Window win2 = dialog.getWindow();
                if (win2 != null) {
                    win2.setAttributes(params);
                }
            }
        }
        EditText view = editText;
        // The 200 ms delay gives the window time to settle before the FocusEditTextTask runs on
        // the field.
        view.postDelayed(new app.ui2.FocusEditTextTask(view), 200L);
    }
}
