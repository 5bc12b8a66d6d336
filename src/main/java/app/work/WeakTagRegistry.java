/*
 * Singleton with a shared WeakHashMap, whose entries drop once their keys become otherwise
 * unreachable.
 */
package app.work;

import java.util.WeakHashMap;

public final class WeakTagRegistry {
    public static final WeakTagRegistry INSTANCE = new WeakTagRegistry();
    public static final WeakHashMap entries = new WeakHashMap();
}
