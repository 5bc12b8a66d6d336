package runner;

import java.util.concurrent.Executor;

import app.work.PendingWork;

/**
 * A delayed work whose stop runs on executor when its time limit passes (ForegroundCancelRunnable).
 */
public abstract class WorkRunner implements PendingWork {
    public final Executor executor;

    public WorkRunner(Executor executor) {
        this.executor = executor;
    }

    public abstract void stopWork();
}
