/*
 * Reads diary rows from `entry` and builds Diary objects from them. Both modes turn a row into a
 * Diary the same way: text columns are null-checked, integer flags become booleans, and labelIds
 * and images are split from comma text. Each mode prepares its own statement and closes it in a
 * finally block, whichever way the method exits.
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
 * Database callback with two modes chosen by kind: a lookup of one entry, or a keyword search over
 * all entries. invoke receives the open SQLiteConnection as its argument.
 */
public final class DiaryLookupQuery implements UnaryFunction {
    /**
     * Set once in the constructor; 0 selects the id lookup, and any other value selects the
     * search.
     */
    public final int kind;
    public final AppComponents dao;
    /**
     * Holds the entry id in lookup mode and the search term in search mode.
     */
    public final String keyword;

    /**
     * The argument order is term first, then mode.
     */
    public DiaryLookupQuery(final AppComponents appComponents, final String text, final int n) {
        this.kind = n;
        this.dao = appComponents;
        this.keyword = text;
    }

    @Override
    public final Object invoke(final Object o) {
        // kind 0 loads a single entry by id, any other kind searches text and note
        switch (kind) {
            case 0: {
                final SQLiteConnection sqliteDatabase = (SQLiteConnection) o;
                AppComponents appComponents = this.dao;
                final String keyword;
                {
                    final Object dispatcher = appComponents.dispatcher;
                    keyword = this.keyword;
                    final Object statement =
                            sqliteDatabase.prepare("SELECT * FROM entry WHERE id = ?");
                    final SQLiteStatement sqliteStatement = (SQLiteStatement) statement;
                    try {
                        sqliteStatement.bindText(1, keyword);
                        final int textIndex = CloseUtils.columnIndex(sqliteStatement, "text");
                        final int idIndex = CloseUtils.columnIndex(sqliteStatement, "id");
                        final int noteIndex = CloseUtils.columnIndex(sqliteStatement, "note");
                        final int rateIndex = CloseUtils.columnIndex(sqliteStatement, "rate");
                        final int emotionIndex = CloseUtils.columnIndex(sqliteStatement, "emotion");
                        final int blurredIndex = CloseUtils.columnIndex(sqliteStatement, "isBlurred");
                        final int collapsedIndex = CloseUtils.columnIndex(sqliteStatement, "isCollapsed");
                        final int createdAtIndex = CloseUtils.columnIndex(sqliteStatement, "createdAt");
                        final int updateAtIndex = CloseUtils.columnIndex(sqliteStatement, "updateAt");
                        final int labelIdsIndex = CloseUtils.columnIndex(sqliteStatement, "labelIds");
                        final int imagesIndex = CloseUtils.columnIndex(sqliteStatement, "images");
                        // Only the first row is read; when there is none, the method returns null
                        // instead of a Diary.
                        if (sqliteStatement.step()) {
                            final Object text ;
                            if (sqliteStatement.isNull(textIndex)) {
                                text = null;
                            } else {
                                text = sqliteStatement.getText(textIndex);
                            }
                            final Diary diary = new Diary((String) text);
                            final Object id ;
                            if (sqliteStatement.isNull(idIndex)) {
                                id = null;
                            } else {
                                id = sqliteStatement.getText(idIndex);
                            }
                            diary.setId((String) id);
                            final Object note ;
                            if (sqliteStatement.isNull(noteIndex)) {
                                note = null;
                            } else {
                                note = sqliteStatement.getText(noteIndex);
                            }
                            diary.setNote((String) note);
                            // rate, the flags and the timestamps come from NOT NULL columns, so
                            // they are read without a null check.
                            diary.setRate((int) sqliteStatement.getLong(rateIndex));
                            final Object emotion ;
                            if (sqliteStatement.isNull(emotionIndex)) {
                                emotion = null;
                            } else {
                                emotion = sqliteStatement.getText(emotionIndex);
                            }
                            diary.setEmotion((String) emotion);
                            final Object blurred ;
                            // Any nonzero value becomes true.
                            if ((int) sqliteStatement.getLong(blurredIndex) != 0) {
                                blurred = true;
                            } else {
                                blurred = false;
                            }
                            diary.setBlurred((boolean) blurred);
                            final Object collapsed ;
                            if ((int) sqliteStatement.getLong(collapsedIndex) != 0) {
                                collapsed = true;
                            } else {
                                collapsed = false;
                            }
                            diary.setCollapsed((boolean) collapsed);
                            diary.setCreatedAt(sqliteStatement.getLong(createdAtIndex));
                            diary.setUpdateAt(sqliteStatement.getLong(updateAtIndex));
                            String labelIdsText;
                            if (sqliteStatement.isNull(labelIdsIndex)) {
                                labelIdsText = null;
                            }
                            else {
                                labelIdsText = sqliteStatement.getText(labelIdsIndex);
                            }

                            // A null labelIds column is handed to the splitter as null; the images
                            // column below is handled the same way.
                            List<String> labelIds = SharedCallbacks.splitCommaList(labelIdsText);
                            diary.setLabelIds(labelIds);

                            final Object imagesText ;
                            if (sqliteStatement.isNull(imagesIndex)) {
                                imagesText = null;
                            } else {
                                imagesText = sqliteStatement.getText(imagesIndex);
                            }

                            final Object splitCommaList2 = SharedCallbacks.splitCommaList((String) imagesText);
                            diary.setImages((List<String>) splitCommaList2);
                            // The finally block closes the statement before the caller receives
                            // the Diary.
                            return diary;
                        }
                        return null;
                    }
                    finally {
                        // Also runs on the null return and if reading throws.
                        sqliteStatement.close();
                    }
                }
            }
            // Case 0 returns on every path, so no break is needed and control never falls through
            // into this branch.
            default: {
                final SQLiteConnection sqliteDatabase2 = (SQLiteConnection) o;
                AppComponents appComponents2 = this.dao;
                final Object dispatcher2 = appComponents2.dispatcher;
                final String keyword2 = this.keyword;

                final Object statement2 =
                        sqliteDatabase2.prepare("SELECT * FROM entry WHERE text LIKE '%' || ? || '%' OR  note LIKE '%' || ? || '%' ORDER BY createdAt DESC, id DESC");
                final SQLiteStatement sqliteStatement2 = (SQLiteStatement) statement2;
                try {
                    // There is no LIMIT here, so every matching row is read into memory.
                    sqliteStatement2.bindText(1, keyword2);
                    sqliteStatement2.bindText(2, keyword2);
                    final int col_text = CloseUtils.columnIndex(sqliteStatement2, "text");
                    final int col_id = CloseUtils.columnIndex(sqliteStatement2, "id");
                    final int col_note = CloseUtils.columnIndex(sqliteStatement2, "note");
                    final int col_rate = CloseUtils.columnIndex(sqliteStatement2, "rate");
                    final int col_emotion = CloseUtils.columnIndex(sqliteStatement2, "emotion");
                    final int col_blurred = CloseUtils.columnIndex(sqliteStatement2, "isBlurred");
                    final int col_collapsed = CloseUtils.columnIndex(sqliteStatement2, "isCollapsed");
                    final int col_createdAt = CloseUtils.columnIndex(sqliteStatement2, "createdAt");
                    final int col_updateAt = CloseUtils.columnIndex(sqliteStatement2, "updateAt");
                    final int col_labelIds = CloseUtils.columnIndex(sqliteStatement2, "labelIds");
                    final int col_images = CloseUtils.columnIndex(sqliteStatement2, "images");
                    // Rows are added in query order, so the list keeps the newest-first sort.
                    final ArrayList diaries = new ArrayList();

                    while (sqliteStatement2.step()) {

                        final Object text ;
                        if (sqliteStatement2.isNull(col_text)) {
                            text = null;
                        } else {
                            text = sqliteStatement2.getText(col_text);
                        }

                        final Diary diary = new Diary((String) text);
                        final Object id ;
                        if (sqliteStatement2.isNull(col_id)) {
                            id = null;
                        } else {
                            id = sqliteStatement2.getText(col_id);
                        }

                        diary.setId((String) id);
                        final Object note ;
                        if (sqliteStatement2.isNull(col_note)) {
                            note = null;
                        } else {
                            note = sqliteStatement2.getText(col_note);
                        }
                        diary.setNote((String) note);

                        final Object tmpRate;
                        // Narrowing getLong to int is how the NOT NULL integer columns become rate
                        // and the flag values.
                        tmpRate = (int) sqliteStatement2.getLong(col_rate);

                        diary.setRate((int) tmpRate);
                        final Object emotion ;
                        if (sqliteStatement2.isNull(col_emotion)) {
                            emotion = null;
                        } else {
                            emotion = sqliteStatement2.getText(col_emotion);
                        }

                        diary.setEmotion((String) emotion);

                        final Object tmpBlurred;

                        // A nonzero value means true.
                        tmpBlurred = (int) sqliteStatement2.getLong(col_blurred) != 0L;
                        diary.setBlurred((boolean) tmpBlurred);

                        final Object tmpCollapsed;
                        tmpCollapsed = (int) sqliteStatement2.getLong(col_collapsed) != 0L;
                        diary.setCollapsed((boolean) tmpCollapsed);

                        final Object createdAt = sqliteStatement2.getLong(col_createdAt);

                        diary.setCreatedAt((long) createdAt );

                        final Object updateAt = sqliteStatement2.getLong(col_updateAt);

                        diary.setUpdateAt((long) updateAt );

                        final Object labelIdsText ;
                        if (sqliteStatement2.isNull(col_labelIds)) {
                            labelIdsText = null;
                        } else {
                            labelIdsText = sqliteStatement2.getText(col_labelIds);
                        }
                        // A null labelIds value reaches splitCommaList unchanged, and its result
                        // is set on the diary.
                        final List<String> splitCommaList2 = SharedCallbacks.splitCommaList((String) labelIdsText);


                        diary.setLabelIds(splitCommaList2);


                        final String imagesText;
                        if (sqliteStatement2.isNull(col_images)) {
                            imagesText = null;
                        } else {
                            imagesText = sqliteStatement2.getText(col_images);
                        }

                        final Object splitCommaList3 =
                        SharedCallbacks.splitCommaList(imagesText);

                        diary.setImages((List<String>) splitCommaList3);
                        final Diary item = diary;
                        diaries.add(item);

                    }
                    final Object result = diaries;
                    // Returns an empty list, not null, when nothing matches.
                    return result;
                }
                finally {
                    // Closes the statement whether the loop finished or threw.
                    sqliteStatement2.close();
                }
            }
        }
    }
}
