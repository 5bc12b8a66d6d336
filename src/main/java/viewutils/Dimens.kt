package viewutils

/** The tree's name for the dp-to-pixel helper on an Int (thin forwarder to util.ViewFinder). */
fun Int.dpToPx(): Int = util.ViewFinder.dpToPx(this.toFloat())
