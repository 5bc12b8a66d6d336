package app.ui2;

import android.view.Window;
import android.widget.TextView;

import app.image.SyncStatusEvent;
import toast.ToastHelper;

/**
 * Mirrors one sync status event into the file stats dialog. A finish event closes the dialog; any
 * other status appends the message to it.
 */
public final class SyncLogUpdater extends u386e.u403c_2 implements u2c17.u13dc_2 {

    public final SyncStatusEvent event;

    public final BackupDateSelectionFragment fragment;

    public SyncLogUpdater(SyncStatusEvent event, BackupDateSelectionFragment fragment, u1580.u723_2 continuation) {
        super(2, continuation);
        this.event = event;
        this.fragment = fragment;
    }

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        // Every status other than "SYNC_STATUS_FINISH", including a start event, takes the append
        // branch and opens the dialog.
        boolean finished = this.event.status.equals("SYNC_STATUS_FINISH");
        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        String message = this.event.message;
        BackupDateSelectionFragment target = this.fragment;
        if (finished) {
            // The finish toast appears only if the dialog was still open, so a finish event after
            // dismissal stays silent.
            if (BackupDateSelectionFragment.getFileStats(target).isShowing()) {
                ((u885.u1ec8_2) this.fragment.fileStatsLazy.getValue()).dismiss();
                ToastHelper.showLong(message);
            }

        } else {
            BackupDateSelectionFragment.getFileStats(target).setTitle("正在导出数据");
            u1a08.u885_2 dialogLazy = this.fragment.fileStatsLazy;
            Window window = ((u885.u1ec8_2) dialogLazy.getValue()).getWindow();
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
            if (!u30e0.u2d83_2.㴓(previousText)) {
                message = previousText + "\n" + message;
            }

            u885.u3e52 controller = ((u885.u1ec8_2) dialogLazy.getValue()).ₑ;
            // The text is stored on the controller as well as set on its view. The view can still
            // be null before the dialog is first built.
            controller.ᗧ = message;
            TextView controllerMessageView = controller.ᄳ;
            if (controllerMessageView != null) {
                controllerMessageView.setText(message);
            }

            // The dialog is shown only after its text is updated, and repeated events do not show
            // it a second time.
            if (!((u885.u1ec8_2) dialogLazy.getValue()).isShowing()) {
                ((u885.u1ec8_2) dialogLazy.getValue()).show();
            }

        }
        return unit;
    }

    @Override
    public final u1580.u723_2 ⶃ(Object value, u1580.u723_2 continuation) {
        return new SyncLogUpdater(this.event, this.fragment, continuation);
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it straight away with
        // the unit value.
        SyncLogUpdater updater = (SyncLogUpdater) this.ⶃ((u1152.uc08_2) scope, (u1580.u723_2) continuation);
        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        updater.ₑ(unit);
        return unit;
    }
}
