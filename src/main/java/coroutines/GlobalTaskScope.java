/*
 * Exposes kotlinx's GlobalScope under another name.
 */
package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * The tree's name for GlobalScope.
 */
public final class GlobalTaskScope {
    /**
     * Coroutines launched here are tied to no lifecycle or parent job.
     */
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private GlobalTaskScope() {
    }
}
