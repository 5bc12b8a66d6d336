package compat;

import java.util.WeakHashMap;

/** The tree's name for ViewCompat's static state; reading animatorMap only initialises the class (thin). */
public final class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompat() {
    }
}
