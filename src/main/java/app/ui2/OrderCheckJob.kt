/*
 * Queries an order's pro expiry time on the IO dispatcher, stores the result in preferences and
 * refreshes the account fragment's membership display. A null result skips every preference write.
 * A blank or "null" string clears the saved time. Any other value is saved, and the view model
 * decides from it whether membership is available. OrderCheckJob wraps the function as a
 * launchable block.
 */
package app.ui2

import app.image.AppUtils
import com.mad.android.minimaldaily.AppIns
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.preference.PreferenceManager
import toast.ToastHelper

suspend fun orderCheckJob(self: AccountFragment, orderNo: String, silent: Boolean) {
    val proTime = withContext(Dispatchers.IO) { ProExpireQuery.query(orderNo) }
    if (proTime == null) {
        self.showMembershipStatus()
        return
    }
    val found = if (!proTime.isBlank() && proTime != "null") {
        SpUtils.save("ti", proTime)
        self.viewModel.availableStr(proTime)
    } else {
        SpUtils.save("ti", "")
        false
    }
    // The stored flag is the inverse of found, so it is true whenever no usable time came back.
    PreferenceManager.getDefaultSharedPreferences(AppIns.instance).edit()
        .putBoolean(String(AppUtils.prefKeyBytes, Charsets.UTF_8), !found)
        .apply()
    self.showMembershipStatus()
    // The not-found toast is shown only when the check is not silent.
    if (!found && !silent) ToastHelper.showLong(R.string.order_not_found)
}

/**
 * The check as a coroutine block, the shape AccountFragment launches: (fragment, silent, order
 * number, continuation slot that is always null).
 */
class OrderCheckJob(
    private val self: AccountFragment,
    private val silent: Boolean,
    private val orderNo: String,
    completion: kotlin.coroutines.Continuation<Any?>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = orderCheckJob(self, orderNo, silent)
}
