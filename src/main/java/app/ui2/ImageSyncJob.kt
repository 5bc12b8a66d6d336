/*
 * Builds edit-image models from the picked URIs on the IO dispatcher, then publishes them to the
 * edit view model and refreshes the buttons. It then loads each image still marked as loading, one
 * at a time and in list order, and tells the adapter that this single item changed. The image
 * quality preference decides whether full-size images are loaded. ImageSyncJob wraps the function
 * as a block the fragment can launch.
 */
package app.ui2

import android.net.Uri
import app.diary.async.EditImageModel
import app.prefs.PrefsHelper
import com.mad.android.minimaldaily.AppIns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun imageSyncJob(self: EditDiaryFragment, items: List<Uri>) {
    val starttime = System.currentTimeMillis()
    val list = withContext(Dispatchers.IO, ImageUriCollector(self, items, null) as suspend CoroutineScope.() -> List<EditImageModel>)
    val lastimetime = System.currentTimeMillis()
    self.editViewModel.images.setValue(list)
    self.updateButtons()
    var index = 0
    self.editViewModel
    val qualityTag = PrefsHelper.get(AppIns.instance).getString("img_quality", "HD")
    // Any stored value other than FULL, including the HD default, gives false.
    val needFull = qualityTag == "FULL"
        list.forEach {
            if (it.isLoading) {
                withContext(Dispatchers.IO, ImageCacheLoader(it, self, needFull, null) as suspend CoroutineScope.() -> Any?)
                val imagetime = System.currentTimeMillis()
                self.imageAdapter.fastAdapter?.notifyAdapterItemRangeChanged(index, 1, it)

            }
            // Counts every item, loading or not, so index stays equal to the item's position in
            // list.
            index++
        }
}

/**
 * The block EditDiaryFragment launches (its Java side builds it with a null continuation slot,
 * launch supplies its own): runs imageSyncJob.
 */
class ImageSyncJob(
    private val self: EditDiaryFragment,
    private val items: List<Uri>,
    completion: kotlin.coroutines.Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = imageSyncJob(self, items)
}
