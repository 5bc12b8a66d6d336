/*
 * Turns the export picker's result into a coroutine: it reads the selected range from the
 * fragment's view model and runs an ExportDataTask for the chosen Uri.
 */
package app.ui2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result of the export document picker: a chosen Uri starts the export of the selected range into
 * it. A cancelled picker (null) does nothing.
 */
public final class BackupRestoreCallback implements ActivityResultCallback<Uri> {
    public final BackupDateSelectionFragment fragment;

    public BackupRestoreCallback(BackupDateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Pair range = (Pair) this.fragment.getViewModel().proStatus.getValue();
        // A missing range or start means time 0 and a missing end means now, so with no selection
        // everything up to the current millisecond is exported.
        long start = range != null && range.first != null ? (Long) range.first : 0L;
        long end = range != null && range.second != null ? (Long) range.second : System.currentTimeMillis();
        ExportDataTask task = new ExportDataTask(start, end, this.fragment.requireContext().getContentResolver(), uri, this.fragment);
        // The fragment's lifecycle scope cancels the task if the fragment is destroyed before it
        // finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.run(continuation));
    }
}
