package dialog;

import android.content.Context;

import ui.insets.AlertDialogBuilderBase;

/**
 * The tree's name for androidx AlertDialog.Builder (see ui.insets.AlertDialogBuilderBase).
 */
public class AlertDialogBuilder extends base.BaseDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
