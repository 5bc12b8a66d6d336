package app.diary.async

import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import app.diary.db.BackgroundAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LabelClearTask(
    private val target: BackgroundAction,
    private val viewModel: MainViewModel,
    private val label: Label,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is the continuation slot the Java callers pass (always null): the task is handed
     * to launch as a suspend (CoroutineScope) -> Unit block, and launch supplies its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * target gets true only after the label delete returns on IO. If that throws, target and the
     * backup preload are skipped.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.deleteLabelRunnable(label).run()
        }
        target.invoke(true)
        MainViewModel.scheduleBackup()
    }
}
