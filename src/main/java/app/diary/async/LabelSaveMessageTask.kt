package app.diary.async

import com.mad.android.minimaldaily.AppIns
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LabelSaveMessageTask(
    private val onResult: (Label, String) -> Unit,
    private val label: Label,
    private val viewModel: MainViewModel
) {
    /**
     * The widget reload must return on IO before anyone hears of it. If it throws, neither the
     * result nor the backup preload happens.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.widgetReloadRunnable(label).run()
        }
        val message = AppIns.instance.getString(R.string.success)
        onResult.invoke(label, message)
        MainViewModel.preloadBackupWorker()
    }
}
