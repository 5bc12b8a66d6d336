package compat;

import java.util.WeakHashMap;

/** The tree's name for ViewCompat's static state; reading viewMap only initialises the class (thin). */
public final class InsetsCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private InsetsCompat() {
    }
}
