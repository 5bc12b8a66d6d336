/*
 * Writes or removes a single label row on a given connection. Kind 0 hands the label to the
 * database's insert adapter, and any other kind deletes the matching row from the tag table. Both
 * paths return null instead of a Unit instance.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Label;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LabelDeleteAction implements Function1 {
    public final int kind;
    public final AppComponents database;
    public final Label label;

    public LabelDeleteAction(AppComponents database, Label label, int kind) {
        this.kind = kind;
        this.database = database;
        this.label = label;
    }

    // kind 0 inserts the label, any other kind deletes it
    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                return insertLabel((SQLiteConnection) connection);
            }
            default: {
                return deleteLabel((SQLiteConnection) connection);
            }
        }
    }

    private Unit insertLabel(SQLiteConnection connection) {
        // The insert adapter, like the id binder below, comes from a field of the database object
        // and is cast to its expected type here.
        EntityInsertAdapter adapter = (EntityInsertAdapter) database.labelInsertAdapter;
        adapter.insert(connection, label);
        return null;
    }

    private Unit deleteLabel(SQLiteConnection connection) {
        IdBinder adapter = (IdBinder) database.appContext;
        Intrinsics.checkNotNullParameter(connection, "connection");
        Label entity = this.label;
        // A null label ends the delete without preparing a statement.
        if (entity == null) {
            return null;
        }
        String sql = "DELETE FROM `tag` WHERE `id` = ?";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The statement's only placeholder is the row id. step runs the delete, and matching
            // no row is not an error.
            adapter.bind(statement, entity);
            statement.step();
        } catch (Throwable th) {
            // close the statement without losing the original failure
            try {
                throw th;
            } finally {
                // closeFinally closes the statement and attaches any close failure to th, so the
                // original exception is the one rethrown.
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        SQLiteConnectionUtil.getTotalChangedRows(connection);
        return null;
    }
}
