package base;

import android.content.Context;

import ui.insets.AlertDialogBuilderBase;

/** The tree's name for the alert dialog builder type (thin; dialog.AlertDialogBuilder extends it). */
public abstract class BaseDialogBuilder extends AlertDialogBuilderBase {
    public BaseDialogBuilder(Context context) {
        super(context);
    }
}
