package runner;

/**
 * Stops the work runner (kind 0, posted by ForegroundCancelRunnable).
 */
public final class RunnableTask implements Runnable {
    public final WorkRunner runner;
    public final int kind;

    public RunnableTask(WorkRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.runner.stopWork();
    }
}
