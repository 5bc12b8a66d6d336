package viewutils;

import android.view.View;
import android.widget.EditText;

/**
 * The tree's name for the app's show/hide helpers (thin forwarder to views.ViewVisibilityUtils).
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

    // Read-only look of an edit field: no focus and no soft keyboard.
    public static void applyReadOnlyStyle(EditText editText) {
        editText.clearFocus();
        views.ViewVisibilityUtils.reset(editText);
    }

    /** okhttp3.MediaType.get under the tree's name (H4, AppUtils.uploadFile). */
    public static http.MediaType parseMediaType(String value) {
        return new http.MediaType(okhttp3.MediaType.get(value));
    }
}
