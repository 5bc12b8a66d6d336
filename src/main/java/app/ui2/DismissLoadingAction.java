/*
 * Coroutine body that closes the fragment's file stats dialog and may show a short toast. create
 * copies the fragment, flag and message into a new instance, and 㩍 runs ₑ on that copy directly.
 */
package app.ui2;

import toast.ToastHelper;

public final class DismissLoadingAction extends u386e.u403c_2 implements u2c17.u13dc_2 {

    public final boolean showMessage;

    public final String message;

    public final BackupDateSelectionFragment fragment;

    public DismissLoadingAction(BackupDateSelectionFragment fragment, boolean showMessage, String message, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.showMessage = showMessage;
        this.message = message;
    }

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        // Dismissing only when the dialog is showing leaves a never-shown or already closed dialog
        // untouched.
        if (BackupDateSelectionFragment.getFileStats(this.fragment).isShowing()) {
            ((androidx.appcompat.app.AlertDialog) this.fragment.fileStatsLazy.getValue()).dismiss();
        }

        // The toast appears only when showMessage is false. When it is true, the dialog closes
        // silently.
        if (!this.showMessage) {
            ToastHelper.showShort(this.message);
        }

        return u1a08.u3a4d_2.ᓴ;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) (new DismissLoadingAction(this.fragment, this.showMessage, this.message, continuation));
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        DismissLoadingAction action = (DismissLoadingAction) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.ₑ(unit);
        return unit;
    }
}
