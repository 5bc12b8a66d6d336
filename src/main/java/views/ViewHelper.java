package views;

import android.view.View;

/** The tree's name for View.post (thin). */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static boolean post(View view, Runnable action) {
        return view.post(action);
    }
}
