/*
 * Reads one page of diary entries from the `entry` table on a connection passed to invoke. It
 * keeps rows whose createdAt lies between startTime and endTime inclusive and whose labelIds text
 * contains labelId, and turns each row into a Diary. Rows come newest first, sliced by limit and
 * offset.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

import dbutil.CloseUtils;
import androidx.room.util.SQLiteStatementUtil;
import drawing.SharedCallbacks;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import util.functions.UnaryFunction;

/**
 * Every query value is fixed at construction, so one instance always runs the same query; invoke
 * expects an SQLiteConnection and returns an ArrayList of Diary.
 */
public final class DiaryByLabelInRangeQuery implements UnaryFunction {
    /**
     * startTime and endTime are both inclusive bounds on createdAt, compared as stored integers.
     */
    public final long endTime;
    public final AppComponents dao;
    /**
     * limit and offset page the ordered result: limit 20 with offset 40 returns rows 41 to 60.
     */
    public final int limit;

    public final int offset;

    public final long startTime;

    public final String labelId;

    public DiaryByLabelInRangeQuery(final AppComponents appComponents, final long startTime, final long endTime, final String labelId, final int limit, final int offset) {
        this.dao = appComponents;
        this.startTime = startTime;
        this.endTime = endTime;
        this.labelId = labelId;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection sqliteDatabase = (SQLiteConnection) o;
        final Object dispatcher = ((AppComponents) dao).dispatcher;
        // The label test is a substring LIKE on the stored text, not a membership test on a list:
        // labelId "ab" also matches stored "xab,cd". Sorting by id DESC after createdAt gives rows
        // with equal times a fixed order, which keeps pages from overlapping.
        final SQLiteStatement sqliteStatement = sqliteDatabase.prepare("SELECT * FROM entry WHERE createdAt >= ? AND createdAt <= ? AND   labelIds LIKE '%' || ? || '%' ORDER BY createdAt DESC, id DESC LIMIT ? OFFSET  ?");
        try {
            // Placeholders are bound in query order: 1 start, 2 end, 3 label, 4 limit, 5 offset.
            sqliteStatement.bindLong(1, startTime);
            sqliteStatement.bindLong(2, endTime);
            if (this.labelId == null) {
                // A null labelId binds SQL NULL; in SQLite, concatenating with NULL gives NULL, so
                // the LIKE is never true and no rows come back.
                sqliteStatement.bindNull(3);
            }
            else {
                sqliteStatement.bindText(3, this.labelId);
            }
            sqliteStatement.bindLong(4, this.limit);
            sqliteStatement.bindLong(5, this.offset);
            // Column positions are looked up by name once, before stepping, and reused for every
            // row.
            final int col_text = CloseUtils.columnIndex(sqliteStatement, "text");
            final int col_id = CloseUtils.columnIndex(sqliteStatement, "id");
            final int col_note = CloseUtils.columnIndex(sqliteStatement, "note");
            final int col_rate = CloseUtils.columnIndex(sqliteStatement, "rate");
            final int col_emotion = CloseUtils.columnIndex(sqliteStatement, "emotion");
            final int col_blurred = CloseUtils.columnIndex(sqliteStatement, "isBlurred");
            final int col_collapsed = CloseUtils.columnIndex(sqliteStatement, "isCollapsed");
            final int col_createdAt = CloseUtils.columnIndex(sqliteStatement, "createdAt");
            final int col_updateAt = CloseUtils.columnIndex(sqliteStatement, "updateAt");
            final int col_labelIds = CloseUtils.columnIndex(sqliteStatement, "labelIds");
            final int col_images = CloseUtils.columnIndex(sqliteStatement, "images");
            final ArrayList diaries = new ArrayList();

            // Each step advances to the next row and returns false once all rows have been read.
            while (sqliteStatement.step()) {

                final Object text ;
                if (sqliteStatement.isNull(col_text)) {
                    text = null;
                }
                else {
                    text = sqliteStatement.getText(col_text);
                }

                final Diary diary = new Diary((String) text);
                final Object id ;
                if (sqliteStatement.isNull(col_id)) {
                    id = null;
                }
                else {
                    id = sqliteStatement.getText(col_id);
                }

                diary.setId((String) id);
                final Object note ;
                if (sqliteStatement.isNull(col_note)) {
                    note = null;
                }
                else {
                    note = sqliteStatement.getText(col_note);
                }

                diary.setNote((String) note);

                final Object tmpRate;
                // rate, the two flags and the two timestamps are read without null checks because
                // their columns are declared NOT NULL.
                tmpRate = (int) sqliteStatement.getLong(col_rate);

                diary.setRate((int) tmpRate);
                final Object emotion ;
                if (sqliteStatement.isNull(col_emotion)) {
                    emotion = null;
                }
                else {
                    emotion = sqliteStatement.getText(col_emotion);
                }

                diary.setEmotion((String) emotion);

                final Object tmpBlurred;

                // Any nonzero stored value counts as true; only 0 gives false.
                tmpBlurred = (int) sqliteStatement.getLong(col_blurred) != 0L;
                diary.setBlurred((boolean) tmpBlurred);

                final Object tmpCollapsed;
                tmpCollapsed = (int) sqliteStatement.getLong(col_collapsed) != 0L;
                diary.setCollapsed((boolean) tmpCollapsed);

                final Object createdAt = sqliteStatement.getLong(col_createdAt);

                diary.setCreatedAt((long) createdAt );

                final Object updateAt = sqliteStatement.getLong(col_updateAt);

                diary.setUpdateAt((long) updateAt );

                final Object labelIdsText ;
                if (sqliteStatement.isNull(col_labelIds)) {
                    labelIdsText = null;
                } else {
                    labelIdsText = sqliteStatement.getText(col_labelIds);
                }
                // A null labelIds column is passed to the splitter as null, and what comes back is
                // set on the diary as is.
                final List<String> splitCommaList2 = SharedCallbacks.splitCommaList((String) labelIdsText);


                diary.setLabelIds(splitCommaList2);


                final String imagesText;
                if (sqliteStatement.isNull(col_images)) {
                    imagesText = null;
                } else {
                    imagesText = sqliteStatement.getText(col_images);
                }

                final Object splitCommaList3 =
                        SharedCallbacks.splitCommaList(imagesText);

                diary.setImages((List<String>) splitCommaList3);
                final Diary item = diary;
                diaries.add(item);

            }
            final Object result = diaries;
            // When no row matches, an empty list is returned, not null.
            return result;
        }
        finally {
            // The statement is closed even if binding or reading a row throws.
            sqliteStatement.close();
        }
    }
}
