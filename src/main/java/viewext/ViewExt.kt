package viewext

import android.view.View

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Removes the view from the layout (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Slides the view up from below its own height into place.
 */
fun View.slideIn() {
    translationY = height.toFloat()
    animate().translationY(0f).setDuration(200L).start()
}
