/*
 * Holds a work-spec DAO taken from a WorkDatabase, together with a ForegroundProcessor and a
 * TaskExecutor. The static block builds the WMFgUpdater log tag when the class loads.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import config.Config;
import workspec.Clock;
import workspec.WorkSpecDaoHolder;

public final class ForegroundInfoUpdater {
    public final WorkSpecDao dao;
    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundInfoUpdater(WorkDatabase workDatabase, ForegroundProcessor config, TaskExecutor clock) {
        this.foregroundProcessor = config;
        this.taskExecutor = clock;
        // The DAO is fetched once here and reused for the life of the object.
        this.dao = workDatabase.workSpecDao();
    }
}
