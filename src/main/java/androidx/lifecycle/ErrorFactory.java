package androidx.lifecycle;

import java.util.Iterator;

/**
 * Builds the error TaskRunnable kind 5 throws for a fragment that is still present.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static IllegalStateException createError(Iterator iterator) {
        return new IllegalStateException("Fragment " + iterator.next() + " is still present");
    }
}
