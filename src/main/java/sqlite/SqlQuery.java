package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A query: its SQL text and its argument binding.
 */
public interface SqlQuery {
    String getLabel();

    void writeTo(SupportSQLiteProgram output);
}
