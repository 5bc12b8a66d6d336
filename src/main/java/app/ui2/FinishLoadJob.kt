package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun finishLoadJob(self: AccountFragment, accessToken: String, openid: String) {
    // The profile loads only after the IO user info fetch completes.
    withContext(Dispatchers.IO) { FetchWeChatUserInfo(accessToken, openid) }
    self.loadWeChatProfile()
}
