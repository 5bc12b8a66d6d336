package app.ui2

import androidx.core.util.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun timeRangeJob(self: ProViewModel) {
    @Suppress("UNCHECKED_CAST")
    val latestCreatedAt = withContext(Dispatchers.IO, LatestDiaryCreatedAtFunction(2, null) as suspend CoroutineScope.() -> Long)
    // The range runs from the earliest diary's creation time (DiaryListQuery kind 1) to now.
    self.proStatus.setValue(Pair(latestCreatedAt, System.currentTimeMillis()))
}

/**
 * The job as a coroutine block, the shape ProViewModel launches (its trailing continuation
 * argument is always null).
 */
class TimeRangeJob(private val self: ProViewModel, completion: kotlin.coroutines.Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = timeRangeJob(self)
}
