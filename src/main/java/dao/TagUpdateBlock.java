package dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Database block of the diary save: sets updateAt of the diary's labels. sql holds one placeholder
 * for the time and one per id, in that order; the values are bound, never written into the SQL.
 */
public final class TagUpdateBlock implements Function1 {
    public final String sql;
    public final long updateAt;
    public final List<String> ids;

    public TagUpdateBlock(String sql, long updateAt, List<String> ids) {
        this.sql = sql;
        this.updateAt = updateAt;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        try {
            statement.bindLong(1, this.updateAt);
            int index = 2;
            for (String id : this.ids) {
                statement.bindText(index++, id);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
