package ui.insets;

import android.content.Context;
import android.view.View;

/**
 * The parts of AlertDialog.Builder's params the tree sets directly (AlertDialogBuilderBase applies
 * them when the dialog is created).
 */
public class AlertDialogParams {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public View customView;
    // Text of a negative button that only closes the dialog.
    public CharSequence negativeButtonText;
}
