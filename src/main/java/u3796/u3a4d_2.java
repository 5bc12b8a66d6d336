/*
 * Wraps one compiled SupportSQLiteStatement and forwards binding, insert and close calls to it, so
 * a statement from u1ec3.u14f4_2's 㳒 can be bound, run with 䅴 and reused after ⲋ clears its
 * bindings.
 */
package u3796;

import java.io.IOException;

import androidx.sqlite.db.SupportSQLiteStatement;

/** The tree's name for a SupportSQLiteStatement (thin forwarder). */
public final class u3a4d_2 {
    public final SupportSQLiteStatement statement;

    public u3a4d_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** clearBindings */
    public void ⲋ() {
        statement.clearBindings();
    }

    /** bindNull */
    public void ܣ(int index) {
        // Bind indexes are 1-based, as in SQLite, so index 1 is the first ? placeholder.
        statement.bindNull(index);
    }

    /** bindLong */
    public void ᓴ(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString */
    public void 㡬(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeInsert */
    public long 䅴() {
        return statement.executeInsert();
    }

    public void close() throws IOException {
        statement.close();
    }
}
