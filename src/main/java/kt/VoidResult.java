package kt;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class VoidResult {
    private VoidResult() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
