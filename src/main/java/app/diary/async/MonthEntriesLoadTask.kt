package app.diary.async

import app.ui.listeners.CalendarDate
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.CalendarCallback
import java.util.Calendar
import kotlin.coroutines.Continuation

class MonthEntriesLoadTask(
    private val startMillis: Long,
    private val viewModel: MainViewModel,
    private val callback: CalendarCallback,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is the continuation slot the Java callers pass (always null): the task is handed
     * to launch as a suspend (CoroutineScope) -> Unit block, and launch supplies its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Range starts on the first day of the previous month and spans three months
        val cal = Calendar.getInstance()
        cal.timeInMillis = startMillis
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 1)
        cal.add(Calendar.MONTH, -1)
        val startTime = cal.timeInMillis
        val sDateStart = android.text.format.DateFormat.format("yyyy/MM/dd hh:mm", cal.timeInMillis).toString()

        // For a startMillis in mid-March, start is 1 February and end is 1 May, both at
        // 00:00:00.001 local time.
        cal.add(Calendar.MONTH, 3)
        val endTime = cal.timeInMillis
        val sDateEnd = android.text.format.DateFormat.format("yyyy/MM/dd hh:mm", cal.timeInMillis).toString()

        val diariesWithImages = withContext(Dispatchers.IO) {
            viewModel.getDiaryWithThumbnails(startTime, endTime)
        }

        // The view model's map is cleared and refilled in place, so the callback receives that
        // same shared object.
        val diaryMap = viewModel.labelCache
        diaryMap.clear()

        for (diary in diariesWithImages) {
            cal.timeInMillis = diary.createdAt
            // Keys use Calendar.MONTH, which is zero-based, so January is 0.
            val calendarDate = CalendarDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            val images = diary.images
            if (images.isNotEmpty()) {
                // When several entries on one day have images, the last one read wins.
                diaryMap[calendarDate] = images
            } else {
                // An empty entry never replaces images already found for the same day
                if ((!diaryMap.containsKey(calendarDate)) || (diaryMap[calendarDate] as List<*>?).isNullOrEmpty()) {
                    diaryMap[calendarDate] = emptyList<String>()
                }
            }
        }

        callback.invoke(diaryMap)
    }
}
