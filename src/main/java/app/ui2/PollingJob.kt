package app.ui2

import kotlinx.coroutines.delay

suspend fun pollingJob(self: AccountFragment, accessToken: String): Boolean {
    delay(1000)
    var retryCount = 0
    // At most six fetches, five seconds apart; returns true once the user is no longer limited.
    while (retryCount < 6) {
        if (!self.viewModel.isLimit) return true
        self.fetchUserInfo(accessToken, true)
        retryCount++
        delay(5000)
    }
    return false
}
