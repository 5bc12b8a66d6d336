package app.diary.async

import com.mad.android.minimaldaily.model.Diary
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import app.diary.db.QueryFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class DiarySetFlagTask(
    private val target: QueryFunction,
    private val viewModel: MainViewModel,
    private val diary: Diary,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is the continuation slot the Java callers pass (always null): the task is handed
     * to launch as a suspend (CoroutineScope) -> Unit block, and launch supplies its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * target gets true only after the delete runnable returns on IO. If that throws, target and
     * the backup preload are both skipped.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.deleteDiaryRunnable(diary).run()
        }
        target.invoke(true)
        MainViewModel.scheduleBackup()
    }
}
