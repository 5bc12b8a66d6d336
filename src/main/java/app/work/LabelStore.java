package app.work;

import java.util.HashMap;
import java.util.Map;

/**
 * Work timer state read by ForegroundCancelRunnable: the pending timeout runnables and the works
 * to stop, both by work id, guarded by lock.
 */
public final class LabelStore {
    public final Object lock = new Object();
    public final Map<Object, Object> runnables = new HashMap<>();
    public final Map<Object, Object> pendingWork = new HashMap<>();
}
