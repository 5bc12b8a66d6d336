package collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The tree's name for kotlin.collections removeAll(predicate) (thin forwarder). */
public final class MutableCollectionsKt {
    public static boolean removeAll(List list, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
