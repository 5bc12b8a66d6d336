package sqlite;

import android.content.Context;

/**
 * Settings of a SQLite open helper that WorkTask kind 6 builds: file name (null for an in-memory
 * database), whether it lives in the no-backup directory, write-ahead logging, and the callback.
 */
public final class SqliteConfig {
    public final Context context;
    public final String name;
    public final Object errorHandler;
    public final boolean useNoBackupDir;
    public final boolean allowDataLoss;
    public boolean writeAheadLogging;

    public SqliteConfig(Context context, String name, Object errorHandler, boolean useNoBackupDir, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.errorHandler = errorHandler;
        this.useNoBackupDir = useNoBackupDir;
        this.allowDataLoss = allowDataLoss;
    }
}
