package app.ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mad.android.minimaldaily.util.backup.ExportCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the export outcome (on the IO thread) and closes the loading dialog on the main thread;
 * a failure is also shown as a toast.
 */
public final class BackupResultHandler implements ExportCallback {
    public final BackupDateSelectionFragment fragment;

    public BackupResultHandler(BackupDateSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String message, boolean success) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new DismissLoadingAction(this.fragment, success, message, null));
    }
}
