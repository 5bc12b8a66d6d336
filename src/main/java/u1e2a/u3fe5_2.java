package u1e2a;

/** The tree's name for kotlin's collectionSizeOrDefault(items, 10) (thin). */
public final class u3fe5_2 {
    private u3fe5_2() {
    }

    public static int ဧ(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
