package app.ui2

import app.diary.async.EditImageModel
import app.prefs.PrefsHelper
import com.mad.android.minimaldaily.AppIns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageSyncJob(self: EditDiaryFragment, items: List<EditImageModel>) {
    val starttime = System.currentTimeMillis()
    // Uris are collected on IO; the list is shown before any image loads.
    val list = withContext(Dispatchers.IO) { ImageUriCollector(self, items) }
    val lastimetime = System.currentTimeMillis()
    self.editViewModel.imageItems.set(list)
    self.updateButtons()
    // index is the item's adapter position, so only that row is redrawn.
    var index = 0
    self.editViewModel
    val qualityTag = PrefsHelper.get(AppIns.instance).getString("img_quality", "HD")
    val needFull = qualityTag == "FULL"
        list.forEach {
            // Loading items are cached one at a time, in list order.
            if (it.isLoading) {
                withContext(Dispatchers.IO) { ImageCacheLoader(it, self, needFull) }
                val imagetime = System.currentTimeMillis()
                self.imageAdapter.fastAdapter?.notifyAdapterItemRangeChanged(index, 1, it)

            }
            index++
        }
}
