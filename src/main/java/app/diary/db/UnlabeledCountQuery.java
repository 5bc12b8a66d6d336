/*
 * Counts entries with no labels whose createdAt lies between rangeStart and rangeEnd, both ends
 * included. Both empty labelIds text and NULL count as having no labels.
 */
package app.diary.db;

import util.functions.UnaryFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UnlabeledCountQuery implements UnaryFunction {
    public final long rangeEnd;
    public final long rangeStart;

    public UnlabeledCountQuery(long j, long j2) {
        this.rangeStart = j;
        this.rangeEnd = j2;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        long startUTC0 = this.rangeStart;
        long endUTC0 = this.rangeEnd;
        SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
        // Both label tests are needed, because DiaryInsertionAdapter stores a null list as ''
        // while the column itself can also hold NULL.
        SQLiteStatement prepare = sqliteDatabase.prepare("SELECT count(id) FROM entry WHERE (labelIds = '' OR labelIds IS NULL) AND createdAt >= ? AND createdAt <= ?");
        try {
            prepare.bindLong(1, startUTC0);
            prepare.bindLong(2, endUTC0);
            // count(id) always gives one row, so this returns 0 when nothing matches; null comes
            // back only if step yields no row.
            return prepare.step() && !prepare.isNull(0) ? Long.valueOf(prepare.getLong(0)) : null;
        } finally {
            prepare.close();
        }
    }
}
