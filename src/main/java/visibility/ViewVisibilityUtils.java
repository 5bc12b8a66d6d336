package visibility;

import android.view.View;

/** The tree's name for the show/hide helper (thin): show/hide = views.ViewVisibilityUtils. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void show(View view) {
        views.ViewVisibilityUtils.show(view);
    }

    public static void hide(View view) {
        views.ViewVisibilityUtils.hide(view);
    }

    public static void reset(View view) {
        views.ViewVisibilityUtils.reset(view);
    }
}
