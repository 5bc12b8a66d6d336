package schemareader;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static TableInfo readTableInfo(SQLiteConnection connection, String tableName) {
        return TableInfo.read(connection, tableName);
    }
}
