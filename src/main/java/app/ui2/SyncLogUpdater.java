/*
 * Coroutine body that mirrors one SyncStatusEvent into the backup fragment's progress dialog. A
 * finish event closes the dialog and shows the event message as a long toast. Any other status
 * sets a fixed title, appends the message as a new line below the text already shown, and shows
 * the dialog if it is hidden. create copies the event and fragment into a new instance, and invoke
 * runs that copy at once.
 */
package app.ui2;

import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.image.SyncStatusEvent;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastHelper;

public final class SyncLogUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SyncStatusEvent event;

    public final BackupDateSelectionFragment fragment;

    public SyncLogUpdater(SyncStatusEvent event, BackupDateSelectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.event = event;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        // Only the exact status "SYNC_STATUS_FINISH" closes the dialog. Every other value,
        // including a start status, appends to it.
        boolean finished = this.event.status.equals("SYNC_STATUS_FINISH");
        Unit unit = Unit.INSTANCE;
        String message = this.event.message;
        BackupDateSelectionFragment target = this.fragment;
        if (finished) {
            // The toast depends on the dialog: a finish event that arrives while the dialog is
            // hidden shows nothing at all.
            if (BackupDateSelectionFragment.getFileStats(target).isShowing()) {
                ((AlertDialog) this.fragment.fileStatsLazy.getValue()).dismiss();
                ToastHelper.showLong(message);
            }

        } else {
            BackupDateSelectionFragment.getFileStats(target).setTitle("正在导出数据");
            Lazy dialogLazy = this.fragment.fileStatsLazy;
            // When the window or its message view is missing, currentText stays null and the new
            // message is used alone.
            Window window = ((AlertDialog) dialogLazy.getValue()).getWindow();
            CharSequence currentText = null;
            Object messageView;
            if (window != null) {
                messageView = window.findViewById(android.R.id.message);
            } else {
                messageView = null;
            }

            TextView textView = (TextView) messageView;
            if (textView != null) {
                currentText = textView.getText();
            }

            // Append the new line to the text already shown in the dialog
            String previousText = String.valueOf(currentText);
            // Example: shown text "Step 1" and message "Step 2" give "Step 1\nStep 2". The null
            // check keeps the text "null" that String.valueOf would produce out of the dialog.
            if (currentText != null && !u30e0.u2d83_2.㴓(previousText)) {
                message = previousText + "\n" + message;
            }

            // setMessage stores the text for the dialog and sets it on its view once the view is
            // built.
            ((AlertDialog) dialogLazy.getValue()).setMessage(message);

            if (!((AlertDialog) dialogLazy.getValue()).isShowing()) {
                ((AlertDialog) dialogLazy.getValue()).show();
            }

        }
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncLogUpdater(this.event, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SyncLogUpdater updater = (SyncLogUpdater) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}
