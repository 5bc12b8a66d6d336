package app.util;

import android.view.View;

/** The tree's name for the show-keyboard helper (thin): showKeyboard = views.ViewVisibilityUtils.showKeyboard. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void showKeyboard(View view) {
        views.ViewVisibilityUtils.showKeyboard(view);
    }
}
