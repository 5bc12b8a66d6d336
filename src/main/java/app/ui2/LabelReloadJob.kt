package app.ui2

import app.diary.async.LabelStatsViewModel
import com.mad.android.minimaldaily.ui.LabelManagerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun labelReloadJob(self: LabelManagerFragment, labels: List<LabelItem>, viewModel: LabelStatsViewModel) {
    // Counting runs on the IO pool; allLabels is replaced only after it returns.
    withContext(Dispatchers.IO) {
        LabelCountCoroutine(labels, viewModel)
    }
    self.allLabels.clear()
    self.allLabels.addAll(labels)
    self.filterLabels("")
}
