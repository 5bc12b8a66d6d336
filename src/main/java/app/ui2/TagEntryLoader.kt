package app.ui2

import android.view.View
import app.collectors.TagEntriesCollector
import com.mad.android.minimaldaily.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TagEntryLoader(
  private val owner: TagDiariesFragment,
  private val detailView: View
) {

  suspend fun load() {
    val viewModel = owner.mainViewModelLazy.value as MainViewModel
    val tagId = owner.tagId
    val dateRange = owner.pageRequest
    val entriesLiveData = if (tagId.isBlank()) {
      // No query for a blank tag
      flow { emit(emptyList()) }
    } else {
      val repository = viewModel.repository
      // A range query needs a positive start and a later end, e.g. (100, 200); (0, 200) or (200,
      // 100) loads every entry for the tag. Page -1 reads all rows, and Room re-runs the query
      // whenever the entry table changes.
      if (dateRange.first > 0L && dateRange.second > dateRange.first) {
        repository.queryDiaries(tagId, dateRange, -1)
      } else {
        repository.queryDiaries(tagId, androidx.core.util.Pair(0L, 0L), -1)
      }
    }
    entriesLiveData.flowOn(Dispatchers.IO).collect(TagEntriesCollector(4, detailView, owner))
  }
}
