/*
 * Runs one paged SELECT on a SQLite connection and maps every returned row to a Diary. The
 * constructor fixes the AppComponents owner, the inclusive createdAt range and the offset. invoke
 * takes the connection, binds those values, steps through the rows and closes the statement in a
 * finally block, whether or not mapping fails. Entries count as unlabeled when labelIds is NULL or
 * an empty string.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;

import dbutil.CloseUtils;
import androidx.room.util.SQLiteStatementUtil;
import drawing.SharedCallbacks;
import util.functions.UnaryFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Loads one page (20 rows) of unlabeled entries created within the given time range. */
public final class UnlabeledDiaryQuery implements UnaryFunction {
    public final long endTime;
    public final AppComponents owner;
    /**
     * Bound unchanged as the SQL OFFSET, so it counts rows to skip rather than pages: 0 returns
     * the newest 20 matches, and 40 returns matches 41 to 60.
     */
    public final int pageIndex;
    public final long startTime;

    public UnlabeledDiaryQuery(AppComponents database, long startTime, long endTime, int pageIndex) {
        this.owner = database;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
    }

    @Override
    public Object invoke(Object obj) {
        long endTimeBind = endTime;
        int pageIndexBind = pageIndex;
        SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
        long startTimeBind = startTime;
        Object dispatcher = owner.dispatcher;
        // Rows are sorted by createdAt descending with id descending as a tie-breaker, so rows
        // with equal timestamps keep a fixed order across pages.
        SQLiteStatement compileStatement = sqliteDatabase.prepare("SELECT * FROM entry WHERE (labelIds = '' OR labelIds IS NULL) AND createdAt >= ? AND createdAt <= ? ORDER BY createdAt DESC, id DESC LIMIT ? OFFSET  ?");
        try {
            compileStatement.bindLong(1, startTimeBind);
            compileStatement.bindLong(2, endTimeBind);
            // The page size is fixed at 20 rows.
            compileStatement.bindLong(3, 20);
            compileStatement.bindLong(4, pageIndexBind);
            // Column positions are looked up by name because SELECT * fixes no column order in
            // this code.
            int textIndex = CloseUtils.getColumnIndex(compileStatement, "text");
            int idIndex = CloseUtils.getColumnIndex(compileStatement, "id");
            int noteIndex = CloseUtils.getColumnIndex(compileStatement, "note");
            int rateIndex = CloseUtils.getColumnIndex(compileStatement, "rate");
            int emotionIndex = CloseUtils.getColumnIndex(compileStatement, "emotion");
            int blurredIndex = CloseUtils.getColumnIndex(compileStatement, "isBlurred");
            int collapsedIndex = CloseUtils.getColumnIndex(compileStatement, "isCollapsed");
            int createdAtIndex = CloseUtils.getColumnIndex(compileStatement, "createdAt");
            int updateAtIndex = CloseUtils.getColumnIndex(compileStatement, "updateAt");
            int labelIdsIndex = CloseUtils.getColumnIndex(compileStatement, "labelIds");
            int imagesIndex = CloseUtils.getColumnIndex(compileStatement, "images");
            ArrayList arrayList = new ArrayList();
            while (compileStatement.step()) {
                // Nullable text columns are checked with isNull first and mapped to Java null.
                String text = compileStatement.isNull(textIndex) ? null : compileStatement.getText(textIndex);
                Diary diary = new Diary(text);
                diary.setId(compileStatement.isNull(idIndex) ? null : compileStatement.getText(idIndex));
                diary.setNote(compileStatement.isNull(noteIndex) ? null : compileStatement.getText(noteIndex));
                // rate is read as a long and narrowed to int. isBlurred and isCollapsed become
                // true for any non-zero value, so 2 also counts as true.
                diary.setRate((int) compileStatement.getLong(rateIndex));
                diary.setEmotion(compileStatement.isNull(emotionIndex) ? null : compileStatement.getText(emotionIndex));
                diary.setBlurred((int) compileStatement.getLong(blurredIndex) != 0);
                diary.setCollapsed((int) compileStatement.getLong(collapsedIndex) != 0);
                diary.setCreatedAt(compileStatement.getLong(createdAtIndex));
                diary.setUpdateAt(compileStatement.getLong(updateAtIndex));
                // labelIds and images are stored as text and turned into lists by
                // SharedCallbacks.splitCommaList, with a NULL column passed in as null.
                diary.setLabelIds(SharedCallbacks.splitCommaList(compileStatement.isNull(labelIdsIndex) ? null : compileStatement.getText(labelIdsIndex)));
                diary.setImages(SharedCallbacks.splitCommaList(compileStatement.isNull(imagesIndex) ? null : compileStatement.getText(imagesIndex)));
                arrayList.add(diary);
            }
            // No matching rows yields an empty list, not null.
            return arrayList;
        } finally {
            compileStatement.close();
        }
    }
}
