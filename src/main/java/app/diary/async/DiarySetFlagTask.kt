package app.diary.async

import com.mad.android.minimaldaily.model.Diary
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import app.diary.db.QueryFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiarySetFlagTask(
    private val target: QueryFunction,
    private val viewModel: MainViewModel,
    private val diary: Diary
) {
    /**
     * target gets true only after the delete runnable returns on IO. If that throws, target and
     * the backup preload are both skipped.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.deleteDiaryRunnable(diary).run()
        }
        target.invoke(true)
        MainViewModel.preloadBackupWorker()
    }
}
