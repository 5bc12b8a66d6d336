/*
 * Loads one image into an ImageViewerBinding and is itself a suspend lambda, so it can be passed
 * directly to a coroutine builder. Rotation, GIF flag and pixel size are read on Dispatchers.IO,
 * falling back to a 0x0 size if decoding fails. The view work then runs back in the caller's
 * context. GIFs go to the plain ImageView through Glide, while other images go to the scaling view
 * with a starting zoom computed by the ImageDetailAdapterItem from rotation-corrected dimensions.
 * Failures getting the screen size, computing the scale or setting the image end the load quietly.
 */
package app.imagedetail

import android.net.Uri
import android.util.Size
import app.ui.binding.ImageViewerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.davemorrissey.labs.subscaleview.ImageSource
import extensions.hideView
import extensions.showView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.AppUtils
import java.io.File

class ImageLoadTask(
    private val binding: ImageViewerBinding,
    private val path: String?,
    private val scaler: ImageDetailAdapterItem
) : suspend (CoroutineScope) -> Unit {
    /** Java callers pass a trailing continuation, which is not used. */
    constructor(binding: ImageViewerBinding, path: String?, scaler: ImageDetailAdapterItem, continuation: Any?) : this(binding, path, scaler)

    /**
     * The scope argument is ignored; all work is in load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Ref holders let the IO lambda hand rotation and the GIF flag back alongside its returned
        // size.
        val isGif = Ref.BooleanRef()
        val rotation = Ref.IntRef()
        val imageSize = withContext(Dispatchers.IO) {
            try {
                val decoder = AppUtils.getImageDecoder(path)
                rotation.element = decoder.getRotation()
                isGif.element = decoder.isGif()
                return@withContext decoder.getImageSize()
            } catch (e: Exception) {
                return@withContext Size(0, 0)
            }
        }

        val binding = binding
        val imagePath = path

        if (isGif.element) {
            binding.scaleImageView.hideView()
            binding.imageView.showView()
            val imageViewer = binding.imageView
            // Only absolute file paths are loaded, so any other path leaves the shown ImageView
            // untouched.
            if (imagePath != null && imagePath.startsWith("/")) {
                val file = File(imagePath)
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .format(DecodeFormat.PREFER_RGB_565)
                // Using the modification time as the cache signature makes an edited file load
                // afresh instead of reusing a cached result.
                val lastModifyTime = file.lastModified()
                Glide.with(imageViewer)
                    .asDrawable()
                    .load(file)
                    .signature(ObjectKey(lastModifyTime))
                    .apply(options)
                    .fitCenter()
                    .into(imageViewer)
            }
        } else {

            val screenSize: IntArray
            try {
                screenSize = AppUtils.getScreenSize(binding.scaleImageView.context)
            } catch (e: Exception) {
                return
            }

            val initialScale: Float

            try {
                // A 90 or 270 degree rotation swaps the axes, e.g. a 4000x3000 decode rotated 90
                // is scaled as 3000 wide by 4000 high.
                initialScale = if (rotation.element == 90 || rotation.element == 270) {
                    scaler.calculateInitialScale(imageSize.height, imageSize.width, screenSize[0], screenSize[1])
                } else {
                    scaler.calculateInitialScale(imageSize.width, imageSize.height, screenSize[0], screenSize[1])
                }
            } catch (e: Exception) {
                return
            }

            try {
                val imageView = binding.scaleImageView
                imageView.setDoubleTapZoomScale(initialScale)
                // The maximum zoom is raised if needed so it is never below the double-tap target.
                imageView.maxScale = imageView.maxScale.coerceAtLeast(initialScale)
                imageView.orientation = rotation.element
                imageView.setImage(ImageSource.uri(Uri.fromFile(File(imagePath))))
            } catch (e: Exception) {
            } // 如果不开启app中文件，或者文件不存在，则这里会报错
        }
    }
}
