package app.diary.async

import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import app.diary.db.BackgroundAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LabelClearTask(
    private val target: BackgroundAction,
    private val viewModel: MainViewModel,
    private val label: Label
) {
    /**
     * target gets true only after the label delete returns on IO. If that throws, target and the
     * backup preload are skipped.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.deleteLabelRunnable(label).run()
        }
        target.invoke(true)
        MainViewModel.preloadBackupWorker()
    }
}
