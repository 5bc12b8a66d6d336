package viewcompat;

import android.view.View;

/** The tree's name for androidx ViewCompat (thin forwarder, no logic of its own). */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        androidx.core.view.ViewCompat.offsetLeftAndRight(view, offset);
    }
}
