package compat;

import java.util.WeakHashMap;

/**
 * The tree's name for ViewCompat's view cache, which the tree only reads.
 */
public final class ViewCompatCache {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatCache() {
    }
}
