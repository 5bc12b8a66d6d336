package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogDismissTask(
  private val fragment: ProFragment,
  private val purchase: String
) {

  suspend fun run() {
    withContext(Dispatchers.IO) {
      PurchaseCheckTask(fragment, purchase).run()
    }

    // Dismissed only after the purchase check finishes, and only if still showing.
    if (fragment.getBottomSheetDialog().isShowing) {
      fragment.getBottomSheetDialog().dismiss()
    }
  }
}
