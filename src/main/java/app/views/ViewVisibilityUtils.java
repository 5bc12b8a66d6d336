package app.views;

import android.view.View;

/** The tree's name for the keyboard helper (thin): apply(view) = views.ViewVisibilityUtils.reset(view). */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void apply(View view) {
        views.ViewVisibilityUtils.reset(view);
    }
}
