/*
 * Dismisses the popup window after waiting 200 milliseconds.
 */
package app.ui2

import android.widget.PopupWindow
import kotlinx.coroutines.delay

class PopupAutoDismisser(private val popup: PopupWindow) {

  suspend fun run() {
    delay(200L)
    popup.dismiss()
  }
}
