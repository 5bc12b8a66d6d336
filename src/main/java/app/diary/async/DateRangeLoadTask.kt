package app.diary.async

import androidx.core.util.Pair
import androidx.room.coroutines.createFlow
import com.mad.android.minimaldaily.model.AppDatabase_Impl
import com.mad.android.minimaldaily.model.Diary
import app.diary.db.AppComponents
import app.diary.db.UnlabeledDiaryQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlin.coroutines.Continuation

class DateRangeLoadTask(
    private val label: String,
    private val owner: LabelDiaryViewModel,
    private val dateRange: Pair<Long, Long>,
    private val pageIfNoQuery: Int,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is the continuation slot the Java caller passes (always null): the task is handed
     * to launch as a suspend (CoroutineScope) -> Unit block, and launch supplies its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val page = pageIfNoQuery

        // "no_label" selects the entries without any label, read straight from the "entry" table
        if (label == "no_label") {
            val components = owner.repository.dao as AppComponents
            // Page n passes n * 20, so page 2 passes 40.
            val andVal = UnlabeledDiaryQuery(
                components,
                dateRange.first,
                // An end of 0 (no range picked) means all dates, as in the labelled query below.
                if (dateRange.second > 0L) dateRange.second else Long.MAX_VALUE,
                page * 20
            )
            // Returning here keeps the labelled query below from also running for "no_label".
            @Suppress("UNCHECKED_CAST")
            return (createFlow(
                components.database as AppDatabase_Impl,
                false,
                arrayOf("entry"),
                andVal
            ) as Flow<List<Diary>>).flowOn(Dispatchers.IO)
                .take(1)
                .onStart { owner.isLoading.value = true }
                .catch { it.printStackTrace() }
                .onCompletion { owner.isLoading.value = false }
                .collect { it2: List<Diary> ->
                    owner.labels.value = if (page == 0) {
                        // Page 0 replaces the list, so a new range starts fresh. Later pages
                        // append to what is already shown.
                        it2
                    } else {
                        owner.labels.value.orEmpty().plus(it2)
                    }
                }

        }

        // isLoading stays true from start until the flow completes. Errors are printed and end
        // collection without touching labels.
        @Suppress("UNCHECKED_CAST")
        owner.repository.queryDiaries(label, dateRange, page)
            .flowOn(Dispatchers.IO)
            .take(1)
            .onStart { owner.isLoading.value = true }
            .catch { it.printStackTrace() }
            .onCompletion { owner.isLoading.value = false }
            .collect { it: List<Diary> ->
                owner.labels.value = if (page == 0) {
                    // This follows the same replace-or-append rule as the unlabeled branch.
                    it
                } else {
                    owner.labels.value.orEmpty().plus(it)
                }
            }
    }
}
