package app.view;

import android.view.View;

/**
 * Thin forwarder to views.ViewVisibilityUtils.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void show(View view) {
        views.ViewVisibilityUtils.show(view);
    }

    public static void hide(View view) {
        views.ViewVisibilityUtils.hide(view);
    }
}
