package extensions

import android.view.View

/** The tree's names for showing and hiding a view (thin). */
fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}
