/*
 * Bundles one parameterized read of the entry table into a function that takes an open SQLite
 * connection and returns what it selects. The constructor fixes which query runs and its createdAt
 * range. invoke prepares the statement, binds startAt and endAt, steps through the rows, and
 * closes the statement in a finally block even when reading throws. Columns holding comma-joined
 * lists are turned back into lists with splitCommaList, matching how DiaryInsertionAdapter joins
 * them. Most branches use a half-open range of createdAt >= start and < end, while case 3 and the
 * count branch include the end.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;
import drawing.SharedCallbacks;
import cursor.CloseUtils;
import androidx.room.util.SQLiteStatementUtil;
import util.functions.UnaryFunction;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// caseIndex 0-2 load whole entries of a range, 3 their ids and images, 4 their creation
// times and images; 5 counts the entries of a range that carry a label.
public final class DiaryQuery implements UnaryFunction {
    /**
     * Chooses the branch of invoke. The label-count constructor always stores 5, and any value
     * other than 0 to 4 runs that count branch.
     */
    public final int caseIndex;
    /**
     * Upper createdAt bound. Cases 0, 1, 2 and 4 leave it out, while case 3 and the count branch
     * include it.
     */
    public final long endAt;
    /**
     * Holds AppComponents for cases 0 to 4 and the label id String for the count branch; invoke
     * casts it to the type its branch expects.
     */
    public final Object source;
    /**
     * Lower createdAt bound, included by every branch.
     */
    public final long startAt;

    /**
     * Builds the count branch, which counts entries with createdAt from j to j2 inclusive whose
     * labelIds text contains str.
     */
    public DiaryQuery(long j, long j2, String str) {
        this.caseIndex = 5;
        this.startAt = j;
        this.endAt = j2;
        this.source = str;
    }

    @Override // util.functions.UnaryFunction
    public final Object invoke(Object obj) {
        // The bounds are copied into locals once, and every branch binds them as parameters 1 and
        // 2.
        int i = this.caseIndex;
        long j = this.startAt;
        long j2 = this.endAt;
        switch (i) {
            // Newest first: createdAt descending, with ties on createdAt ordered by id descending.
            case 0:
                SQLiteConnection sqliteDatabase2 = (SQLiteConnection) obj;
                AppComponents appComponents = (AppComponents) this.source;
                Object dispatcher = appComponents.dispatcher;
                // The statement belongs to this call alone: it is prepared here and closed in
                // finally, so the same DiaryQuery can be invoked again on another connection.
                SQLiteStatement prepare = sqliteDatabase2.prepare("SELECT * FROM entry WHERE createdAt >= ? AND createdAt < ? ORDER BY createdAt DESC, id DESC");
                try {
                    prepare.bindLong(1, j);
                    prepare.bindLong(2, j2);
                    // Each column index is resolved by name once before stepping, so the row loop
                    // reads by position without repeated lookups and never assumes the column
                    // order of SELECT *.
                    int columnIndexOrThrow = CloseUtils.getColumnIndexOrThrow(prepare, "text");
                    int columnIndexOrThrow2 = CloseUtils.getColumnIndexOrThrow(prepare, "id");
                    int columnIndexOrThrow3 = CloseUtils.getColumnIndexOrThrow(prepare, "note");
                    int columnIndexOrThrow4 = CloseUtils.getColumnIndexOrThrow(prepare, "rate");
                    int columnIndexOrThrow5 = CloseUtils.getColumnIndexOrThrow(prepare, "emotion");
                    int columnIndexOrThrow6 = CloseUtils.getColumnIndexOrThrow(prepare, "isBlurred");
                    int columnIndexOrThrow7 = CloseUtils.getColumnIndexOrThrow(prepare, "isCollapsed");
                    int columnIndexOrThrow8 = CloseUtils.getColumnIndexOrThrow(prepare, "createdAt");
                    int columnIndexOrThrow9 = CloseUtils.getColumnIndexOrThrow(prepare, "updateAt");
                    int columnIndexOrThrow10 = CloseUtils.getColumnIndexOrThrow(prepare, "labelIds");
                    int columnIndexOrThrow11 = CloseUtils.getColumnIndexOrThrow(prepare, "images");
                    ArrayList arrayList4 = new ArrayList();
                    // step() moves to the next row and returns false after the last, so an empty
                    // range gives an empty list, not null.
                    while (prepare.step()) {
                        // Text columns are tested with isNull first, so SQL NULL maps to a Java
                        // null instead of being read as text.
                        Diary diary = new Diary(prepare.isNull(columnIndexOrThrow) ? null : prepare.getText(columnIndexOrThrow));
                        diary.setId(prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2));
                        diary.setNote(prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3));
                        // rate is read as a long and narrowed to int. The two flags below are true
                        // for any nonzero value, matching the 1 and 0 that DiaryInsertionAdapter
                        // binds.
                        diary.setRate((int) prepare.getLong(columnIndexOrThrow4));
                        diary.setEmotion(prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5));
                        diary.setBlurred(((int) prepare.getLong(columnIndexOrThrow6)) != 0);
                        diary.setCollapsed(((int) prepare.getLong(columnIndexOrThrow7)) != 0);
                        diary.setCreatedAt(prepare.getLong(columnIndexOrThrow8));
                        diary.setUpdateAt(prepare.getLong(columnIndexOrThrow9));
                        // labelIds and images hold comma-joined text, as written by
                        // DiaryInsertionAdapter, and splitCommaList turns them back into lists; a
                        // NULL column passes null to it.
                        diary.setLabelIds(SharedCallbacks.splitCommaList(prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10)));
                        diary.setImages(SharedCallbacks.splitCommaList(prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11)));
                        arrayList4.add(diary);
                    }
                    return arrayList4;
                } finally {
                    prepare.close();
                }
            // Oldest first: createdAt ascending, with ties ordered by id descending; the row
            // mapping matches case 0.
            case 1:
                SQLiteConnection sqliteDatabase3 = (SQLiteConnection) obj;
                AppComponents appComponents2 = (AppComponents) this.source;
                Object dispatcher2 = appComponents2.dispatcher;
                SQLiteStatement prepare2 = sqliteDatabase3.prepare("SELECT * FROM entry WHERE createdAt >= ? AND createdAt < ? ORDER BY createdAt ASC, id DESC");
                try {
                    prepare2.bindLong(1, j);
                    prepare2.bindLong(2, j2);
                    int columnIndexOrThrow12 = CloseUtils.getColumnIndexOrThrow(prepare2, "text");
                    int columnIndexOrThrow13 = CloseUtils.getColumnIndexOrThrow(prepare2, "id");
                    int columnIndexOrThrow14 = CloseUtils.getColumnIndexOrThrow(prepare2, "note");
                    int columnIndexOrThrow15 = CloseUtils.getColumnIndexOrThrow(prepare2, "rate");
                    int columnIndexOrThrow16 = CloseUtils.getColumnIndexOrThrow(prepare2, "emotion");
                    int columnIndexOrThrow17 = CloseUtils.getColumnIndexOrThrow(prepare2, "isBlurred");
                    int columnIndexOrThrow18 = CloseUtils.getColumnIndexOrThrow(prepare2, "isCollapsed");
                    int columnIndexOrThrow19 = CloseUtils.getColumnIndexOrThrow(prepare2, "createdAt");
                    int columnIndexOrThrow20 = CloseUtils.getColumnIndexOrThrow(prepare2, "updateAt");
                    int columnIndexOrThrow21 = CloseUtils.getColumnIndexOrThrow(prepare2, "labelIds");
                    int columnIndexOrThrow22 = CloseUtils.getColumnIndexOrThrow(prepare2, "images");
                    ArrayList arrayList5 = new ArrayList();
                    while (prepare2.step()) {
                        Diary diary2 = new Diary(prepare2.isNull(columnIndexOrThrow12) ? null : prepare2.getText(columnIndexOrThrow12));
                        diary2.setId(prepare2.isNull(columnIndexOrThrow13) ? null : prepare2.getText(columnIndexOrThrow13));
                        diary2.setNote(prepare2.isNull(columnIndexOrThrow14) ? null : prepare2.getText(columnIndexOrThrow14));
                        diary2.setRate((int) prepare2.getLong(columnIndexOrThrow15));
                        diary2.setEmotion(prepare2.isNull(columnIndexOrThrow16) ? null : prepare2.getText(columnIndexOrThrow16));
                        diary2.setBlurred(((int) prepare2.getLong(columnIndexOrThrow17)) != 0);
                        diary2.setCollapsed(((int) prepare2.getLong(columnIndexOrThrow18)) != 0);
                        diary2.setCreatedAt(prepare2.getLong(columnIndexOrThrow19));
                        diary2.setUpdateAt(prepare2.getLong(columnIndexOrThrow20));
                        diary2.setLabelIds(SharedCallbacks.splitCommaList(prepare2.isNull(columnIndexOrThrow21) ? null : prepare2.getText(columnIndexOrThrow21)));
                        diary2.setImages(SharedCallbacks.splitCommaList(prepare2.isNull(columnIndexOrThrow22) ? null : prepare2.getText(columnIndexOrThrow22)));
                        arrayList5.add(diary2);
                    }
                    return arrayList5;
                } finally {
                    prepare2.close();
                }
            // Uses the same SQL and mapping as case 1, so the two give equal lists for the same
            // range and data.
            case 2:
                SQLiteConnection sqliteDatabase4 = (SQLiteConnection) obj;
                AppComponents appComponents3 = (AppComponents) this.source;
                Object dispatcher3 = appComponents3.dispatcher;
                SQLiteStatement prepare3 = sqliteDatabase4.prepare("SELECT * FROM entry WHERE createdAt >= ? AND createdAt < ? ORDER BY createdAt ASC, id DESC");
                try {
                    prepare3.bindLong(1, j);
                    prepare3.bindLong(2, j2);
                    int columnIndexOrThrow23 = CloseUtils.getColumnIndexOrThrow(prepare3, "text");
                    int columnIndexOrThrow24 = CloseUtils.getColumnIndexOrThrow(prepare3, "id");
                    int columnIndexOrThrow25 = CloseUtils.getColumnIndexOrThrow(prepare3, "note");
                    int columnIndexOrThrow26 = CloseUtils.getColumnIndexOrThrow(prepare3, "rate");
                    int columnIndexOrThrow27 = CloseUtils.getColumnIndexOrThrow(prepare3, "emotion");
                    int columnIndexOrThrow28 = CloseUtils.getColumnIndexOrThrow(prepare3, "isBlurred");
                    int columnIndexOrThrow29 = CloseUtils.getColumnIndexOrThrow(prepare3, "isCollapsed");
                    int columnIndexOrThrow30 = CloseUtils.getColumnIndexOrThrow(prepare3, "createdAt");
                    int columnIndexOrThrow31 = CloseUtils.getColumnIndexOrThrow(prepare3, "updateAt");
                    int columnIndexOrThrow32 = CloseUtils.getColumnIndexOrThrow(prepare3, "labelIds");
                    int columnIndexOrThrow33 = CloseUtils.getColumnIndexOrThrow(prepare3, "images");
                    ArrayList arrayList6 = new ArrayList();
                    while (prepare3.step()) {
                        Diary diary3 = new Diary(prepare3.isNull(columnIndexOrThrow23) ? null : prepare3.getText(columnIndexOrThrow23));
                        diary3.setId(prepare3.isNull(columnIndexOrThrow24) ? null : prepare3.getText(columnIndexOrThrow24));
                        diary3.setNote(prepare3.isNull(columnIndexOrThrow25) ? null : prepare3.getText(columnIndexOrThrow25));
                        diary3.setRate((int) prepare3.getLong(columnIndexOrThrow26));
                        diary3.setEmotion(prepare3.isNull(columnIndexOrThrow27) ? null : prepare3.getText(columnIndexOrThrow27));
                        diary3.setBlurred(((int) prepare3.getLong(columnIndexOrThrow28)) != 0);
                        diary3.setCollapsed(((int) prepare3.getLong(columnIndexOrThrow29)) != 0);
                        diary3.setCreatedAt(prepare3.getLong(columnIndexOrThrow30));
                        diary3.setUpdateAt(prepare3.getLong(columnIndexOrThrow31));
                        diary3.setLabelIds(SharedCallbacks.splitCommaList(prepare3.isNull(columnIndexOrThrow32) ? null : prepare3.getText(columnIndexOrThrow32)));
                        diary3.setImages(SharedCallbacks.splitCommaList(prepare3.isNull(columnIndexOrThrow33) ? null : prepare3.getText(columnIndexOrThrow33)));
                        arrayList6.add(diary3);
                    }
                    return arrayList6;
                } finally {
                    prepare3.close();
                }
            // Includes the end bound with createdAt <= endAt. With startAt 100 and endAt 200, an
            // entry at 200 is returned here but not by cases 0, 1, 2 or 4. There is no ORDER BY,
            // so SQLite decides the row order.
            case 3:
                SQLiteConnection sqliteDatabase5 = (SQLiteConnection) obj;
                ((AppComponents) this.source).getClass();
                SQLiteStatement prepare4 = sqliteDatabase5.prepare("SELECT id,images FROM entry WHERE createdAt >= ? AND createdAt <= ?");
                try {
                    prepare4.bindLong(1, j);
                    prepare4.bindLong(2, j2);
                    ArrayList arrayList7 = new ArrayList();
                    while (prepare4.step()) {
                        // Reads by position as in the SELECT list: 0 is id and 1 is images.
                        String string = prepare4.isNull(0) ? null : prepare4.getText(0);
                        String str4 = prepare4.isNull(1) ? null : prepare4.getText(1);
                        ArrayList idImages = SharedCallbacks.splitCommaList(str4);
                        // Kotlin's null check throws if id is NULL, which aborts the whole read;
                        // the finally block still closes the statement.
                        Intrinsics.checkNotNullExpressionValue(string, "id");
                        DiaryIdAndImages idAndImages = new DiaryIdAndImages();
                        idAndImages.images = idImages;
                        idAndImages.id = string;
                        arrayList7.add(idAndImages);
                    }
                    return arrayList7;
                } finally {
                    prepare4.close();
                }
            // Newest first like case 0, but selects only createdAt and images, so each row becomes
            // a DiaryCreatedImages without building a full Diary.
            case 4:
                SQLiteConnection sqliteDatabase6 = (SQLiteConnection) obj;
                ((AppComponents) this.source).getClass();
                SQLiteStatement prepare5 = sqliteDatabase6.prepare("SELECT createdAt,images FROM entry WHERE createdAt >= ? AND createdAt < ? ORDER BY createdAt DESC, id DESC");
                try {
                    prepare5.bindLong(1, j);
                    prepare5.bindLong(2, j2);
                    ArrayList arrayList8 = new ArrayList();
                    while (prepare5.step()) {
                        long j3 = prepare5.getLong(0);
                        ArrayList createdImages = SharedCallbacks.splitCommaList(prepare5.isNull(1) ? null : prepare5.getText(1));
                        arrayList8.add(new DiaryCreatedImages(j3, createdImages));
                    }
                    return arrayList8;
                } finally {
                    prepare5.close();
                }
            // Matches by substring: with label id "ab", rows whose labelIds are "ab,cd" or "xab"
            // both count. Both range ends are included.
            default:
                SQLiteStatement prepare6 = ((SQLiteConnection) obj).prepare("SELECT  count(id)  FROM entry WHERE createdAt >= ? AND createdAt <= ? AND   labelIds LIKE '%' || ? || '%' ");
                try {
                    prepare6.bindLong(1, j);
                    prepare6.bindLong(2, j2);
                    String str5 = (String) this.source;
                    // A null label id binds NULL. In SQL, '%' || NULL || '%' is NULL, so LIKE
                    // matches no row and the count is 0.
                    if (str5 == null) {
                        prepare6.bindNull(3);
                    } else {
                        prepare6.bindText(3, str5);
                    }
                    // count(id) yields one row even when nothing matches, so this gives 0 rather
                    // than null in that case; rows whose id is NULL are not counted.
                    return prepare6.step() && !prepare6.isNull(0) ? Long.valueOf(prepare6.getLong(0)) : null;
                } finally {
                    prepare6.close();
                }
        }
    }

    /**
     * Builds one of the AppComponents branches. i should be 0 to 4, because any other value
     * reaches the count branch, whose cast of source to String fails on an AppComponents.
     */
    public DiaryQuery(AppComponents appComponents, long j, long j2, int i) {
        this.caseIndex = i;
        this.source = appComponents;
        this.startAt = j;
        this.endAt = j2;
    }
}
