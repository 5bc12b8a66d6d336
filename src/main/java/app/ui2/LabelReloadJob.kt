/*
 * Runs the label count coroutine on the IO dispatcher, then replaces the fragment's label list
 * with the given labels and reapplies the filter with an empty query.
 */
package app.ui2

import app.diary.async.LabelStatsViewModel
import com.mad.android.minimaldaily.model.Label
import com.mad.android.minimaldaily.ui.LabelManagerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun labelReloadJob(self: LabelManagerFragment, labels: List<Label>, viewModel: LabelStatsViewModel) {
    withContext(Dispatchers.IO, LabelCountCoroutine(labels, viewModel, null) as suspend CoroutineScope.() -> Any?)
    self.allLabels.clear()
    self.allLabels.addAll(labels)
    self.filterLabels("")
}
