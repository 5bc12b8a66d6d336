/*
 * Builds and binds one square cell of the diary editor's image grid, driven by an EditImageModel.
 * onCreateViewHolder inflates the cell layout, checks each required child in turn and throws with
 * the resource name of the first one it can't find. onBindViewHolder sizes the cell to a third of
 * the usable screen width, then shows either a loading state or the loaded image. In the loaded
 * state, tapping the image opens a detail viewer over every path in the fragment's adapter, and
 * tapping holder.imageView replaces the editor's image list with one that lacks this model.
 */
package app.imagedetail

import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.AvatarBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mad.android.minimaldaily.R
import com.mad.android.minimaldaily.ui.view.RoundedImageView
import app.ui2.EditDiaryFragment
import extensions.hideView
import extensions.showView
import app.diary.async.EditImageModel
import app.ui2.Navigator
import recycler.ItemInfo
import app.image.AppUtils
import viewutils.dpToPx

class ImageItemDelegate(
    private val fragment: EditDiaryFragment,
    private val model: EditImageModel
) : ItemInfo<AvatarBinding>(0) {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AvatarBinding {
        val view = inflater.inflate(R.layout.item_editor_image, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.imageWrapper
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.imageWrapper) != null) {
                // The layout root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                val rootLayout = view as ConstraintLayout
                val loading = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loading)
                if (loading != null) {
                    val removeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.removeImage)
                    if (removeImage != null) {
                        return AvatarBinding(rootLayout, image, loading, removeImage)
                    }
                    missingId = R.id.removeImage
                } else {
                    missingId = R.id.loading
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutId() = R.layout.item_editor_image

    override fun onBindViewHolder(holder: AvatarBinding, payloads: List<Any>) {
        super.onBindViewHolder(holder, payloads)
        
        // 固定展示3个图片大小
        val itemWidth = (AppUtils.getScreenSize(holder.rootLayout.context)[0] - 32.dpToPx()) / 3
        val layoutParams = holder.rootLayout.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        holder.rootLayout.layoutParams = layoutParams
        
        if (model.isLoading) {
            holder.progressIndicator.showView()
            holder.imageView.hideView()
            // While loading, the cell shows a flat placeholder colour and clearing the listener
            // stops taps from opening the viewer.
            holder.avatar.setImageResource(R.color.content_bg)
            holder.avatar.setOnClickListener(null)
        } else {
            holder.progressIndicator.hideView()
            AppUtils.loadImage(holder.avatar, model.path, Size(900, 900))
            holder.avatar.setOnClickListener {
                // Every adapter item is cast to ImageItemDelegate, so any other item type in
                // imageAdapter makes this throw.
                val paths = fragment.imageAdapter.adapterItems.map { (it as ImageItemDelegate).model.path }.toTypedArray()
                // indexOf picks the first match, so with duplicate paths the viewer opens at the
                // first copy.
                Navigator.openImageDetail(it.context, paths, paths.indexOf(model.path))
            }
            holder.imageView.showView()
            holder.imageView.setOnClickListener {
                // Removes by model rather than by position, so it stays right after items shift.
                // The editor's image observer then rebuilds the adapter from the new list.
                val images = fragment.editViewModel.images
                images.value = ArrayList((images.value as List<*>).filter { it != model })
            }
        }
    }
}
