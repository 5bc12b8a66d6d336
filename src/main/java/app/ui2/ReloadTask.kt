/*
 * Runs an EditorCacheSaver for the owning fragment on the IO dispatcher and waits for it to
 * finish.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadTask(private val owner: EditDiaryFragment) {

  suspend fun run() {
    withContext(Dispatchers.IO) {
      EditorCacheSaver(owner).run()
    }
  }
}
