/*
 * Waits one second, then hides the tag diaries screen's pull-to-refresh spinner.
 */
package app.ui2

import kotlinx.coroutines.delay

suspend fun clearRefreshJob(self: TagDiariesFragment) {
    delay(1000)
    self.binding.refreshLayout.isRefreshing = false
}
