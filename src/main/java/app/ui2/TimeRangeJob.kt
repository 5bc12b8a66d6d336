package app.ui2

import app.time.TimeRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun timeRangeJob(self: ProViewModel) {
    val latestCreatedAt = withContext(Dispatchers.IO) { LatestDiaryCreatedAtFunction() }
    // The range runs from the latest diary's creation time to now.
    self.proStatus.setValue(TimeRange(latestCreatedAt, System.currentTimeMillis()))
}
