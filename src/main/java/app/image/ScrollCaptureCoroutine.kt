package app.image

import android.graphics.Bitmap
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.functions.UnaryFunction

/** Runs a [ScrollCaptureTask] for the given scroll view on the IO dispatcher. */
class ScrollCaptureCoroutine(val fullScroll: Boolean, val scrollView: NestedScrollView, val fileName: String, val callback: UnaryFunction, val output: Bitmap) : suspend (CoroutineScope) -> Unit {
/** Java callers pass a trailing continuation, which is not used. */
constructor(fullScroll: Boolean, scrollView: NestedScrollView, fileName: String, callback: UnaryFunction, output: Bitmap, continuation: Any?) : this(fullScroll, scrollView, fileName, callback, output)
override suspend fun invoke(scope: CoroutineScope) = run()
/**
 * Suspends the caller until the capture task has finished on the IO dispatcher.
 */
public suspend fun run() {
    // The task object itself serves as the coroutine block executed on IO threads.
    withContext(Dispatchers.IO, ImageSaveJob(fullScroll, scrollView, fileName, callback, output, null) as suspend CoroutineScope.() -> Unit)
}
}
