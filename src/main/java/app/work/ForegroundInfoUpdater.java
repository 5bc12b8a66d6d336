package app.work;

import androidx.work.impl.WorkDatabase;

import config.Config;

import logging.Logger;

import workspec.Clock;
import workspec.WorkSpecDaoHolder;

/**
 * Stores the config, the clock and the DAO holder taken from the database. The constructor does
 * nothing else.
 */
public final class ForegroundInfoUpdater {
    public final WorkSpecDaoHolder dao;
    public final Config foregroundProcessor;
    public final Clock taskExecutor;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundInfoUpdater(WorkDatabase workDatabase, Config config, Clock clock) {
        this.foregroundProcessor = config;
        this.taskExecutor = clock;
        this.dao = workDatabase.㳒();
    }
}
