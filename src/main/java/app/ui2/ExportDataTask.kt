/*
 * Shows the fragment's loading dialog, then runs the backup/restore coroutine on the IO dispatcher
 * with the date range, content resolver and uri.
 */
package app.ui2

import android.content.ContentResolver
import android.net.Uri
import app.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportDataTask(
  private val startAt: Long,
  private val stopAt: Long,
  private val resolver: ContentResolver?,
  private val uri: Uri?,
  private val view: BackupDateSelectionFragment
) {

  @Suppress("UNCHECKED_CAST")
  suspend fun run() {
    // The loading dialog is shown unless it is already showing.
    val loading = BackupDateSelectionFragment.getFileStats(view)
    if (!loading.isShowing) {
      loading.show()
    }

    // run suspends until this IO block returns, and the dialog is not dismissed here.
    withContext(
      Dispatchers.IO,
      BackupRestoreCoroutine(
        startAt,
        stopAt,
        resolver,
        uri,
        null,
        view
      ) as suspend CoroutineScope.() -> Any?
    )
  }
}
