/*
 * Wraps one SupportSQLiteDatabase and forwards queries, statement compilation and transaction
 * calls to it. A caller begins a transaction, marks it successful with ẁ, then ends it with 䀼; if
 * 䀼 runs without ẁ first, the database rolls the transaction back.
 */
package u1ec3;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import u3796.u3a4d_2;

/** The tree's name for a SupportSQLiteDatabase (thin forwarder). */
public final class u14f4_2 {
    public final SupportSQLiteDatabase db;

    public u14f4_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** query */
    public Cursor 㰂(String sql) {
        return db.query(sql);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    /** compileStatement */
    public u3a4d_2 㳒(String sql) {
        return new u3a4d_2(db.compileStatement(sql));
    }

    /** setTransactionSuccessful */
    public void ẁ() {
        db.setTransactionSuccessful();
    }

    /** endTransaction */
    public void 䀼() {
        db.endTransaction();
    }
}
