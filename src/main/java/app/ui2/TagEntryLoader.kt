package app.ui2

import android.view.View
import androidx.room.CoroutinesRoom
import app.collectors.TagEntriesCollector
import app.data.EntriesInRangeQuery
import app.data.EntryDao
import app.data.TagEntriesQuery
import com.mad.android.minimaldaily.model.AppDatabase_Impl
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TagEntryLoader(
  private val owner: TagDiariesFragment,
  private val detailView: View
) {

  suspend fun load() {
    val viewModel = owner.activityViewModels.value as MainViewModel
    val tagId = owner.tagId
    val dateRange = owner.pageRequest
    val entriesLiveData = if (tagId.isBlank()) {
      // No query for a blank tag
      flow { emit(emptyList<Any>()) }
    } else {
      val dao = viewModel.repository.㩍 as EntryDao
      // A range query needs a positive start and a later end, e.g. (100, 200); (0, 200) or (200,
      // 100) loads every entry for the tag.
      if (dateRange.first > 0L && dateRange.second > dateRange.first) {
        // Room re-runs the query whenever the entry table changes.
        CoroutinesRoom.createFlow(
          dao.db as AppDatabase_Impl,
          false,
          arrayOf("entry"),
          EntriesInRangeQuery(dateRange.first, dateRange.second, tagId)
        )
      } else {
        CoroutinesRoom.createFlow(
          dao.db as AppDatabase_Impl,
          false,
          arrayOf("entry"),
          TagEntriesQuery(tagId, 0)
        )
      }
    }
    entriesLiveData.flowOn(Dispatchers.IO).collect(TagEntriesCollector(4, detailView, owner))
  }
}
