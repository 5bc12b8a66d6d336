package sqlexec;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static void execute(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
