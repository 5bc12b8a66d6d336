/*
 * Fetches WeChat user info on the IO dispatcher, then, back on the caller's context, reloads the
 * account fragment's profile.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun finishLoadJob(self: AccountFragment, accessToken: String, openid: String) {
    withContext(Dispatchers.IO, FetchWeChatUserInfo(accessToken, openid, null) as suspend CoroutineScope.() -> Any?)
    self.loadWeChatProfile()
}
