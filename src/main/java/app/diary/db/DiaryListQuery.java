/*
 * Reads diary entries in three shapes chosen by kind: every row, only the single oldest row, or a
 * small random sample. Each branch prepares its own SQL on the connection passed to invoke and
 * resolves the same eleven column positions. It then converts rows into Diary objects field by
 * field and closes the statement in finally. The branches differ only in their SQL and in whether
 * they return a list or one Diary that may be null.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import drawing.SharedCallbacks;
import kotlin.jvm.functions.Function1;

public final class DiaryListQuery implements Function1 {
    /**
     * Fixed at construction; 0 and 1 pick specific queries, and every other value falls through to
     * the random sample.
     */
    public final int kind;
    public final AppComponents database;

    public DiaryListQuery(AppComponents database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    // kind 0: all entries, 1: the oldest entry, otherwise: three random entries
    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                // The argument is cast to SQLiteConnection in every branch, so passing any other
                // object throws ClassCastException.
                return queryAll((SQLiteConnection) connection);
            }
            case 1: {
                return queryFirst((SQLiteConnection) connection);
            }
            default: {
                return queryRandom((SQLiteConnection) connection);
            }
        }
    }

    private List<Diary> queryAll(SQLiteConnection connection) {
        // There is no ORDER BY, so the row order is whatever SQLite produces and callers must not
        // rely on it. An empty table gives an empty list, never null.
        String sql = "SELECT * FROM entry";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Positions are looked up by name rather than assumed, so the mapping survives column
            // reordering. A missing column throws before any row is read.
            int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            int rateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rate");
            int emotionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emotion");
            int blurredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlurred");
            int collapsedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCollapsed");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int updateAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateAt");
            int labelIdsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "labelIds");
            int imagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "images");

            List<Diary> result = new ArrayList();
            while (statement.step()) {
                // text is passed to the Diary constructor, while every other field is set
                // afterwards. Nullable text columns go through isNull so SQL NULL stays null.
                Diary diary = new Diary(statement.isNull(textIndex) ? null : statement.getText(textIndex));
                diary.setId(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                diary.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                // rate, the two flags and the timestamps are read as longs. rate is narrowed to
                // int, and each flag becomes true for any nonzero value, e.g. 1 or 2 both give
                // true.
                diary.setRate((int) statement.getLong(rateIndex));
                diary.setEmotion(statement.isNull(emotionIndex) ? null : statement.getText(emotionIndex));
                diary.setBlurred(((int) statement.getLong(blurredIndex)) != 0);
                diary.setCollapsed(((int) statement.getLong(collapsedIndex)) != 0);
                diary.setCreatedAt(statement.getLong(createdAtIndex));
                diary.setUpdateAt(statement.getLong(updateAtIndex));
                // Both list columns hold one text value each and are split by splitCommaList; a
                // NULL column passes null into it.
                diary.setLabelIds(SharedCallbacks.splitCommaList(statement.isNull(labelIdsIndex) ? null : statement.getText(labelIdsIndex)));
                diary.setImages(SharedCallbacks.splitCommaList(statement.isNull(imagesIndex) ? null : statement.getText(imagesIndex)));
                result.add(diary);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns Object rather than Diary because the result is either one Diary or null.
     */
    private Object queryFirst(SQLiteConnection connection) {
        // Ascending createdAt gives the oldest entry first. id ASC decides between entries with
        // the same createdAt, so the same row is chosen on every call.
        String sql = "SELECT * FROM entry ORDER BY createdAt ASC, id ASC LIMIT 1";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            int rateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rate");
            int emotionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emotion");
            int blurredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlurred");
            int collapsedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCollapsed");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int updateAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateAt");
            int labelIdsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "labelIds");
            int imagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "images");

            // step is called at most once because LIMIT 1 allows no second row. false means the
            // table is empty, and null is returned.
            if (statement.step()) {
                Diary diary = new Diary(statement.isNull(textIndex) ? null : statement.getText(textIndex));
                diary.setId(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                diary.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                diary.setRate((int) statement.getLong(rateIndex));
                diary.setEmotion(statement.isNull(emotionIndex) ? null : statement.getText(emotionIndex));
                diary.setBlurred(((int) statement.getLong(blurredIndex)) != 0);
                diary.setCollapsed(((int) statement.getLong(collapsedIndex)) != 0);
                diary.setCreatedAt(statement.getLong(createdAtIndex));
                diary.setUpdateAt(statement.getLong(updateAtIndex));
                diary.setLabelIds(SharedCallbacks.splitCommaList(statement.isNull(labelIdsIndex) ? null : statement.getText(labelIdsIndex)));
                diary.setImages(SharedCallbacks.splitCommaList(statement.isNull(imagesIndex) ? null : statement.getText(imagesIndex)));
                return diary;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    private List<Diary> queryRandom(SQLiteConnection connection) {
        // ORDER BY RANDOM() shuffles the whole table before the limit applies, so each call can
        // return a different sample.
        String sql = "SELECT * FROM entry ORDER BY RANDOM() limit ?";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Binds the limit to 3. A table with fewer than three entries returns all of them, in
            // random order.
            statement.bindLong(1, 3);

            int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            int rateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rate");
            int emotionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "emotion");
            int blurredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlurred");
            int collapsedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCollapsed");
            int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            int updateAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateAt");
            int labelIdsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "labelIds");
            int imagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "images");

            List<Diary> result = new ArrayList();
            while (statement.step()) {
                Diary diary = new Diary(statement.isNull(textIndex) ? null : statement.getText(textIndex));
                diary.setId(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                diary.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                diary.setRate((int) statement.getLong(rateIndex));
                diary.setEmotion(statement.isNull(emotionIndex) ? null : statement.getText(emotionIndex));
                diary.setBlurred(((int) statement.getLong(blurredIndex)) != 0);
                diary.setCollapsed(((int) statement.getLong(collapsedIndex)) != 0);
                diary.setCreatedAt(statement.getLong(createdAtIndex));
                diary.setUpdateAt(statement.getLong(updateAtIndex));
                diary.setLabelIds(SharedCallbacks.splitCommaList(statement.isNull(labelIdsIndex) ? null : statement.getText(labelIdsIndex)));
                diary.setImages(SharedCallbacks.splitCommaList(statement.isNull(imagesIndex) ? null : statement.getText(imagesIndex)));
                result.add(diary);
            }
            return result;
        } finally {
            // Released on both the normal return and any exception raised while stepping or
            // mapping.
            statement.close();
        }
    }
}
