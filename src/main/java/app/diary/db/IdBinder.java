/*
 * Binds a diary or label id into a Room delete statement, with the entity type and target table
 * chosen by a kind value fixed at construction, so that bind and createQuery always agree.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import adapter.StatementBinder;
import sqlite.SqliteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class IdBinder extends EntityDeleteOrUpdateAdapter {
    public final int kind;

    public IdBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        // Any kind other than 0 casts obj to Label, so a kind that does not match the object
        // passed in throws ClassCastException.
        switch (this.kind) {
            case 0:
                Diary diary = (Diary) obj;
                // A null id binds SQL NULL to placeholder 1; because `id = NULL` is never true in
                // SQL, that delete removes no row.
                if (diary.getId() == null) {
                    sqliteStatement.bindNull(1);
                    return;
                } else {
                    sqliteStatement.bindText(1, diary.getId());
                    return;
                }
            default:
                Label label = (Label) obj;
                if (label.getId() == null) {
                    sqliteStatement.bindNull(1);
                    return;
                } else {
                    sqliteStatement.bindText(1, label.getId());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // The single placeholder is the one bind fills, and kind 0 targets `entry` while every
        // other kind targets `tag`.
        return this.kind == 0 ? "DELETE FROM `entry` WHERE `id` = ?" : "DELETE FROM `tag` WHERE `id` = ?";
    }
}
