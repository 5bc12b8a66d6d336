/*
 * Runnable bound to one work ID. If a runnable is still registered for that ID in the LabelStore,
 * it removes that registration and the ID's pending work, then hands a RunnableTask for that work
 * to the runner's executor.
 */
package app.work;

import j$.util.Objects;
import androidx.work.Logger;
import androidx.work.impl.model.WorkGenerationalId;

import workspec.WorkSpecId;

import runner.RunnableTask;
import runner.WorkRunner;

public final class ForegroundCancelRunnable implements Runnable {
    public final WorkGenerationalId workSpecId;
    public final LabelStore tracker;

    public ForegroundCancelRunnable(LabelStore labelStore, WorkGenerationalId workSpecId) {
        this.tracker = labelStore;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        LabelStore labelStore = this.tracker;
        WorkGenerationalId workSpecId = this.workSpecId;
        // Holding the store's lock makes both removals one step for any code that locks on the
        // same object.
        synchronized (labelStore.lock) {
            // A null result means no runnable is registered for this ID any more, so nothing is
            // scheduled.
            if (((ForegroundCancelRunnable) labelStore.runnables.remove(workSpecId)) != null) {
                PendingWork pendingWork = (PendingWork) labelStore.pendingWork.remove(workSpecId);
                if (pendingWork != null) {
                    // The cast expects the pending entry to be a WorkRunner; any other PendingWork
                    // type throws ClassCastException.
                    WorkRunner workRunner = (WorkRunner) pendingWork;
                    Logger logger = Logger.get();
                    Objects.toString(workSpecId);
                    logger.getClass();
                    workRunner.executor.execute(new RunnableTask(workRunner, 0));
                }
            } else {
                Logger logger = Logger.get();
                Objects.toString(workSpecId);
                logger.getClass();
            }
        }
    }
}
