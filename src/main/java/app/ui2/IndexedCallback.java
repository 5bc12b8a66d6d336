package app.ui2;

import util.functions.UnaryFunction;

/**
 * Pairs a position with a callback. It holds no behavior of its own.
 */
public final class IndexedCallback {
    public final UnaryFunction callback;
    public final int index;

    public IndexedCallback(int index, UnaryFunction callback) {
        this.index = index;
        this.callback = callback;
    }

}
