/*
 * Supplies the insert SQL and the parameter binding for one of two tables, chosen once by the
 * constructor's integer: 0 selects tag, and any other value selects deleted_object. Room's
 * EntityInsertAdapter base prepares createQuery's SQL and calls bind for each entity before
 * executing it.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Label;

import persistence.BaseInsertAdapter;
import sqlite.SqliteStatement;
import androidx.sqlite.SQLiteStatement;

/** Binds rows for the tag table (type 0) or the deleted_object table (otherwise). */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    public final int type;

    public EntityInsertAdapter(int i) {
        this.type = i;
    }

    /**
     * Parameter indices follow the column order in createQuery. Nullable strings become SQL NULL,
     * and timestamps are bound as longs.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                Label entity = (Label) obj;
                if (entity.getText() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getText());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getId());
                }
                statement.bindLong(3, entity.getCreatedAt());
                statement.bindLong(4, entity.getUpdateAt());
                return;
            default:
                DeleteObject entity2 = (DeleteObject) obj;
                String deleteId = entity2.deleteId;
                if (deleteId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, deleteId);
                }
                statement.bindLong(2, entity2.type);
                statement.bindLong(3, entity2.id);
                statement.bindLong(4, entity2.updateAt);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `tag` (`text`,`id`,`createdAt`,`updateAt`) VALUES (?,?,?,?)";
            default:
                // INSERT OR REPLACE replaces an existing row that conflicts on a unique key.
                // nullif stores an id of 0 as NULL, so id 0 becomes NULL while id 7 stays 7.
                return "INSERT OR REPLACE INTO `deleted_object` (`delete_id`,`type`,`id`,`updateAt`) VALUES (?,?,nullif(?, 0),?)";
        }
    }
}
