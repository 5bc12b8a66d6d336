package com.mad.android.minimaldaily.model;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.diary.db.AppComponents;
import app.diary.db.DatabaseOpenDelegate;

/**
 * What Room's annotation processor would generate for AppDatabase; no processor runs in this
 * build, so it is written out here.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AppComponents _appComponents;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "entry", "tag", "deleted_object");
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "entry", "tag", "deleted_object");
    }

    /** Called by the open delegate once the connection is open. */
    public void onOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public AppComponents getDao() {
        if (_appComponents != null) {
            return _appComponents;
        }
        synchronized (this) {
            if (_appComponents == null) {
                _appComponents = new AppComponents(this);
            }
            return _appComponents;
        }
    }
}
