package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Serial dispatch queue used by u1660_2 kind 0: runnables are offered to ܣ and ᓴ() runs the
 * queued ones in order.
 */
public final class u2091_2 {
    public final Queue ܣ = new ArrayDeque();

    public final void ᓴ() {
        Runnable next;
        while ((next = (Runnable) this.ܣ.poll()) != null) {
            next.run();
        }
    }
}
