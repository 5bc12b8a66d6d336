package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper built by WorkTask kind 6: dbRef is the one-slot holder of the opened database, and
 * the callback is told of create and upgrade.
 */
public final class SQLiteOpenHelperImpl extends SQLiteOpenHelper {
    public final Object[] dbRef;
    public final Object callback;
    public final boolean allowDataLoss;

    public SQLiteOpenHelperImpl(Context context, String name, Object[] dbRef, Object callback, boolean allowDataLoss) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.dbRef[0] = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.dbRef[0] = db;
    }
}
