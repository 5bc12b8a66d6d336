package app.diary.async

import com.mad.android.minimaldaily.AppIns
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.functions.BiFunction
import kotlin.coroutines.Continuation

class LabelSaveMessageTask(
    private val onResult: BiFunction,
    private val label: Label,
    private val viewModel: MainViewModel,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is the continuation slot the Java callers pass (always null): the task is handed
     * to launch as a suspend (CoroutineScope) -> Unit block, and launch supplies its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The widget reload must return on IO before anyone hears of it. If it throws, neither the
     * result nor the backup preload happens.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.widgetReloadRunnable(label).run()
        }
        val message = AppIns.instance.getString(R.string.success)
        onResult.apply2(label, message)
        MainViewModel.scheduleBackup()
    }
}
