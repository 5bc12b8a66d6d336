package checks;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class Checks extends Intrinsics {
    private Checks() {
    }
}
