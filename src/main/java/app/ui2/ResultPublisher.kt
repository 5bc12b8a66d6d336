/*
 * Computes storage statistics for the date range on the IO dispatcher, then publishes them through
 * the view model's proMessage on the calling context.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultPublisher(
  private val view: BackupDateSelectionFragment,
  private val startAt: Long,
  private val stopAt: Long
) {

  suspend fun run() {
    val stats = withContext(Dispatchers.IO) {
      StorageSizeCalculator(startAt, stopAt).run()
    }
    view.getViewModel().proMessage.setValue(stats)
  }
}
