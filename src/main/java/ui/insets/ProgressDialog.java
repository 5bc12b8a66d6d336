package ui.insets;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The tree's name for the loading dialog, an androidx AlertDialog.
 */
public class ProgressDialog extends AlertDialog {
    protected ProgressDialog(Context context) {
        super(context);
    }
}
