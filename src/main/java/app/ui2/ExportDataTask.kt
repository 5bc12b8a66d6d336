package app.ui2

import android.content.ContentResolver
import android.net.Uri
import app.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportDataTask(
  private val startAt: Long,
  private val stopAt: Long,
  private val resolver: ContentResolver?,
  private val uri: Uri?,
  private val view: BackupDateSelectionFragment
) {

  suspend fun run() {
    // The loading dialog is shown only while the file-stats dialog is hidden.
    if (!BackupDateSelectionFragment.getFileStats(view).isShowing) {
      (view.progressDialog.value as LoadingDialog).show()
    }

    // Backup work runs on IO; run returns once it finishes.
    withContext(Dispatchers.IO) {
      BackupRestoreCoroutine(
        startAt,
        stopAt,
        resolver,
        uri,
        view
      ).run()
    }
  }
}
