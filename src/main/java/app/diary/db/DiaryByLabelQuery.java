/*
 * Fetches one page of diary entries whose stored labelIds text contains a given label, newest
 * first, and maps each row to a Diary. The label, page size and offset are fixed at construction.
 * invoke receives the connection, prepares the query, binds the three values and closes the
 * statement when done.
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

public final class DiaryByLabelQuery implements Function1 {
    public final AppComponents database;
    public final String label;
    public final int limit;
    public final int offset;

    public DiaryByLabelQuery(AppComponents database, String label, int limit, int offset) {
        this.database = database;
        this.label = label;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object connection) {
        int limit = this.limit;
        int offset = this.offset;
        // LIKE with '%' on both sides matches the label anywhere inside the labelIds text, e.g.
        // label "5" matches stored "2,5,9". id DESC breaks ties between equal createdAt values, so
        // consecutive pages keep a stable order. With limit 20 and offset 40 the call returns rows
        // 41 to 60 of that order.
        String sql = "SELECT * FROM entry WHERE labelIds LIKE '%' || ? || '%' ORDER BY createdAt DESC, id DESC LIMIT ? OFFSET  ?";
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // A null label binds NULL. In SQLite, concatenating NULL yields NULL, so LIKE never
            // succeeds and the result is an empty list.
            if (label == null)
                statement.bindNull(1);
            else
                statement.bindText(1, label);
            // Placeholders are numbered from 1 in text order: label, then LIMIT, then OFFSET.
            statement.bindLong(2, limit);
            statement.bindLong(3, offset);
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

            // An offset past the last row produces no steps and an empty list.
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
            // Closed in finally so a failed bind or column lookup still releases the statement.
            statement.close();
        }
    }
}
