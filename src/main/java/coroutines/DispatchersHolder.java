/*
 * Gives two names for the IO dispatcher.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The tree's names for Dispatchers.IO.
 */
public final class DispatchersHolder {
    /**
     * Both fields hold Dispatchers.IO, read once when this class initialises.
     */
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private DispatchersHolder() {
    }
}
