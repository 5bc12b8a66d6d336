package internal;

/** The tree's name for kotlin.jvm.internal.Intrinsics (thin alias of checks.Intrinsics, no logic of its own). */
public final class Intrinsics extends checks.Intrinsics {
    private Intrinsics() {
    }
}
