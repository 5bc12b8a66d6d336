/*
 * Dialog button handler that starts the owning fragment's file picker launcher with a suggested
 * export file name built from the chosen time range.
 */
package app.ui2;

import android.content.DialogInterface;
import android.text.format.DateFormat;

public final class ExportFileClickListener implements DialogInterface.OnClickListener {
    public final BackupDateSelectionFragment owner;
    public final long fromTime;
    public final long toTime;

    public ExportFileClickListener(BackupDateSelectionFragment backupDateSelectionFragment, long from, long to) {
        this.owner = backupDateSelectionFragment;
        this.fromTime = from;
        this.toTime = to;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        androidx.activity.result.ActivityResultLauncher launcher = this.owner.pickFileLauncher;
        // Both ends use a 14-digit pattern in the device's default time zone, so the name reads
        // minimaldiary_<from>_<to>.mdd.
        CharSequence from = DateFormat.format("yyyyMMddHHmmss", this.fromTime);
        CharSequence to = DateFormat.format("yyyyMMddHHmmss", this.toTime);
        // The export file name carries the selected time range
        launcher.launch("minimaldiary_" + from + "_" + to + ".mdd");
    }
}
