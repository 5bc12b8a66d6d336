package app.diary.async

import com.mad.android.minimaldaily.model.Diary
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.functions.UnaryFunction
import kotlin.coroutines.Continuation

class DiaryClearTextTask(
    private val target: UnaryFunction,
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
     * target gets an empty string only after the runnable returns on IO. A throw skips it and the
     * backup preload.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.excludeTagsRunnable(diary).run()
        }
        target.invoke("")
        MainViewModel.scheduleBackup()
    }
}
