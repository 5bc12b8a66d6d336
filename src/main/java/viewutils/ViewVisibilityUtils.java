package viewutils;

import android.widget.EditText;

/**
 * The tree's name for views.ViewVisibilityUtils (show/hide), with two helpers of its own.
 */
public final class ViewVisibilityUtils extends views.ViewVisibilityUtils {
    // Read-only look of an edit field: no focus and no soft keyboard.
    public static void applyReadOnlyStyle(EditText editText) {
        editText.clearFocus();
        views.ViewVisibilityUtils.reset(editText);
    }

    /** okhttp3.MediaType.get under the tree's name (AppUtils.uploadFile). */
    public static http.MediaType parseMediaType(String value) {
        return new http.MediaType(okhttp3.MediaType.get(value));
    }
}
