package app.ui2;

import android.content.Context;
import android.view.View;

import com.mad.android.minimaldaily.R;

import toast.ToastHelper;

/**
 * Kind 0 opens the date range picker. Any other kind validates the data and then asks to confirm
 * the backup.
 */
public final class BackupClickListener implements View.OnClickListener {

    public final int kind;

    public final BackupDateSelectionFragment fragment;

    public BackupClickListener(BackupDateSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BackupDateSelectionFragment target = this.fragment;
                androidx.lifecycle.u3cb3_2.䀼(target).ᓴ(new DateRangePickerAction(target, null));
                return;
            }
            default: {
                BackupDateSelectionFragment target = this.fragment;
                BackupFileInfo fileInfo = (BackupFileInfo) target.getBackupViewModel().fileInfo.ܣ();
                int count;
                if (fileInfo != null) {
                    // Missing file info counts as zero diaries, which leads to the "nothing to
                    // back up" toast.
                    count = fileInfo.dairyCount;
                } else {
                    count = 0;
                }

                if (count <= 0) {
                    ToastHelper.show(R.string.no_diary_to_backup);
                } else {
                    u436e.u4174_2 range = (u436e.u4174_2) target.getBackupViewModel().dateRange.ܣ();
                    long end = 0L;
                    Long first;
                    long start;
                    // A missing range or bound becomes 0. For example, start 5 with no end gives
                    // end 0 < 5, which shows the time range error.
                    if (range != null && (first = (Long) range.ᓴ) != null) {
                        start = first;
                    } else {
                        start = 0L;
                    }

                    u436e.u4174_2 endRange = (u436e.u4174_2) target.getBackupViewModel().dateRange.ܣ();
                    if (endRange != null) {
                        Long second = (Long) endRange.䅴;
                        if (second != null) {
                            end = second;
                        }
                    }

                    // An equal start and end is accepted.
                    if (end < start) {
                        ToastHelper.show(R.string.time_range_error);
                    } else {
                        Context context = target.㩍();
                        // No confirmation dialog appears when the fragment has no context.
                        if (context != null) {
                            u1198.u4174_2 builder = new u1198.u4174_2(context);
                            builder.㹒(R.string.backup);
                            u885.u2d83_2 params = (u885.u2d83_2) builder.㩍;
                            params.ⶃ = params.ᓴ.getText(R.string.backup_tip);
                            // The export listener receives the checked start and end bounds.
                            builder.ࢅ(new ExportFileClickListener(target, start, end));
                            builder.ⶃ();
                        }

                    }
                }
                return;
            }
        }
    }
}
