package util.collections;

/** The tree's name for kotlin CollectionsKt checks (thin forwarder, no logic of its own). */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
