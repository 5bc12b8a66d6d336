package app.ui2

class DialogDismissTask(
  private val fragment: ProFragment,
  private val purchase: String
) {

  suspend fun run() {
    // The membership of the stored uid is checked again, quietly.
    orderCheckJob(fragment as AccountFragment, purchase, true)

    // Dismissed only after the purchase check finishes, and only if still showing.
    if (fragment.getBottomSheetDialog().isShowing) {
      fragment.getBottomSheetDialog().dismiss()
    }
  }
}
