package app.image

import android.graphics.Bitmap
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a [ScrollCaptureTask] for the given scroll view on the IO dispatcher. */
class ScrollCaptureCoroutine(val fullScroll: Boolean, val scrollView: NestedScrollView, val fileName: String, val callback: u2c17.u3fe5_2, val output: Bitmap) {
/**
 * Suspends the caller until the capture task has finished on the IO dispatcher.
 */
public suspend fun run() {
CoroutineBuildersPlaceholder.run {}
    // The task object itself serves as the coroutine block executed on IO threads.
    withContext(Dispatchers.IO, ScrollCaptureTask(fullScroll, scrollView, fileName, callback, output))
}
}
