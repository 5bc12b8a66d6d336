package androidx.lifecycle;

/**
 * Process-wide pause/stop bookkeeping read by TaskRunnable kind 0 (named apart from the
 * library's own androidx.lifecycle.LifecycleDispatcher): resumed and started counts,
 * whether ON_PAUSE and ON_STOP were sent, and the registry they go to.
 */
public final class ProcessLifecycleState {
    public int count;
    public int startedCount;
    public boolean paused = true;
    public boolean stopped = true;
    public final LifecycleRegistry registry;

    public ProcessLifecycleState(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
