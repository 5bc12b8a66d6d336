package app.ui2

import kotlinx.coroutines.delay

suspend fun pollingJob(self: AccountFragment, accessToken: String): Boolean {
    delay(1000)
    var retryCount = 0
    // At most six fetches, five seconds apart; returns true once ready is false.
    while (retryCount < 6) {
        if (!self.viewModel.ready) return true
        self.fetchUserInfo(accessToken, loadAvatar = true)
        retryCount++
        delay(5000)
    }
    return false
}
