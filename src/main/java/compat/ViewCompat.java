package compat;

import java.util.WeakHashMap;

/** The tree's name for ViewCompat's static state; reading animatorMap only initialises the class (thin). */
public final class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompat() {
    }

    public static void setListener(android.view.View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
