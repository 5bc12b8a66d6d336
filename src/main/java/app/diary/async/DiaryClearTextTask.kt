package app.diary.async

import com.mad.android.minimaldaily.model.Diary
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiaryClearTextTask(
    private val target: (String) -> Unit,
    private val viewModel: MainViewModel,
    private val diary: Diary
) {
    /**
     * target gets an empty string only after the runnable returns on IO. A throw skips it and the
     * backup preload.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.excludeTagsRunnable(diary).run()
        }
        target.invoke("")
        MainViewModel.preloadBackupWorker()
    }
}
