/*
 * Binds one label id into small operations run through a shared function interface. The two count
 * branches take an open connection, bind the id into a LIKE pattern, and close the statement in
 * finally, while the string branches need no database.
 */
package app.diary.db;

import util.functions.UnaryFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import text.StringListUtils;
import u4360.u3a4d_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// queryType 0 and 1 count entries carrying the label, 2 compares a string with it,
// any other value merges a string with it.
public final class LabelQuery implements UnaryFunction {
    /**
     * Picks the branch in invoke; every value other than 0, 1 and 2 reaches the merge branch.
     */
    public final int queryType;
    public final String labelId;

    public LabelQuery(String str, int i) {
        this.queryType = i;
        this.labelId = str;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        SQLiteStatement prepare;
        switch (this.queryType) {
            case 0:
                SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
                prepare = sqliteDatabase.prepare("SELECT  count(id)  FROM entry WHERE labelIds LIKE '%' || ? || '%' ");
                try {
                    String str = this.labelId;
                    // A null id binds NULL, which makes the pattern NULL, so nothing matches.
                    if (str == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindText(1, str);
                    }
                    // Yields a Long, or null if step finds no row. Case 1 runs the same match but
                    // returns an int, which is 0 in that case.
                    return prepare.step() && !prepare.isNull(0) ? Long.valueOf(prepare.getLong(0)) : null;
                } finally {
                    prepare.close();
                }
            case 1:
                SQLiteConnection sqliteDatabase2 = (SQLiteConnection) obj;
                prepare = sqliteDatabase2.prepare("SELECT COUNT(id) FROM entry WHERE labelIds LIKE '%' || ? || '%'");
                try {
                    String str2 = this.labelId;
                    if (str2 == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindText(1, str2);
                    }
                    return prepare.step() ? (int) prepare.getLong(0) : 0;
                } finally {
                    prepare.close();
                }
            case 2:
                String it = (String) obj;
                u3a4d_2.ᗧ(it, "it");
                // True only for an exact, case-sensitive match; a null labelId gives false.
                return Boolean.valueOf(it.equals(this.labelId));
            default:
                String string = (String) obj;
                u3a4d_2.ᗧ(string, "it");
                String s = this.labelId;
                // Example with labelId "7": the argument ",3" becomes "7,3", and an empty argument
                // becomes "7". If labelId is also empty, the result stays empty.
                if (string.length() == 0) {
                    if (string.length() < s.length()) {
                        string = s;
                    }
                } else {
                    string = s + string;
                }
                return string;
        }
    }
}
