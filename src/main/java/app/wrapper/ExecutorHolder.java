/*
 * Holds one process-wide cached thread pool and a per-instance executor slot that callers may set.
 */
package app.wrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public ExecutorService executor;
}
