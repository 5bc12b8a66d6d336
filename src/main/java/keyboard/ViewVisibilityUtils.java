package keyboard;

import android.view.View;

/**
 * The tree's name for the app's keyboard helper (thin forwarder to views.ViewVisibilityUtils).
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void showKeyboard(View view) {
        views.ViewVisibilityUtils.showKeyboard(view);
    }
}
