/*
 * Handles clicks on the backup screen. Kind 0 opens a date range picker through a coroutine. Any
 * other kind checks the stored diary count and date range, and when both pass, asks for
 * confirmation before exporting. The count (proMessage) and the range (proStatus) are read from
 * the fragment's view model at click time, so earlier steps must have set them. The confirmation's
 * OK button hands the checked bounds to ExportFileClickListener.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.mad.android.minimaldaily.R;

import toast.ToastHelper;

public final class BackupClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the range picker, and any other value runs the export
     * check.
     */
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
                // The job is launched in the fragment's lifecycle scope, so it ends with the
                // fragment. DateRangePickerAction reads the current range itself instead of
                // receiving it here.
                coroutines.CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(target), null, 0, new DateRangePickerAction(target, null), 3);
                return;
            }
            default: {
                BackupDateSelectionFragment target = this.fragment;
                BackupFileInfo fileInfo = (BackupFileInfo) target.getViewModel().proMessage.getValue();
                // A missing BackupFileInfo counts as zero diaries, which leads to the no-diary
                // toast.
                int count;
                if (fileInfo != null) {
                    count = fileInfo.dairyCount;
                } else {
                    count = 0;
                }

                if (count <= 0) {
                    ToastHelper.show(R.string.no_diary_to_backup);
                } else {
                    androidx.core.util.Pair range = (androidx.core.util.Pair) target.getViewModel().proStatus.getValue();
                    long end = 0L;
                    Long first;
                    long start;
                    // Each missing bound becomes 0. Example: first 2000 and second absent give
                    // start 2000 and end 0, so the check below shows the time range error toast.
                    if (range != null && (first = (Long) range.first) != null) {
                        start = first;
                    } else {
                        start = 0L;
                    }

                    androidx.core.util.Pair endRange = (androidx.core.util.Pair) target.getViewModel().proStatus.getValue();
                    if (endRange != null) {
                        Long second = (Long) endRange.second;
                        if (second != null) {
                            end = second;
                        }
                    }

                    if (end < start) {
                        ToastHelper.show(R.string.time_range_error);
                    } else {
                        Context context = target.㩍();
                        // Without a context the click does nothing, and no dialog is built.
                        if (context != null) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                            builder.setTitle(R.string.backup);
                            builder.setMessage(R.string.backup_tip);
                            builder.setPositiveButton(android.R.string.ok, new ExportFileClickListener(target, start, end));
                            builder.show();
                        }

                    }
                }
                return;
            }
        }
    }
}
