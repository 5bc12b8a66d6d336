/*
 * Writes one Diary into the entry table through a Room insert that replaces any row that conflicts
 * on a key. bind fills the eleven parameters in the order of the column list in createQuery, so
 * the two must change together.
 */
package app.diary.db;

import adapter.InsertionAdapter;
import com.mad.android.minimaldaily.model.Diary;
import sqlite.SqliteStatement;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class DiaryInsertionAdapter extends EntityInsertAdapter {
    public final AppComponents appComponents;

    public DiaryInsertionAdapter(AppComponents appComponents) {
        this.appComponents = appComponents;
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        Diary diary = (Diary) obj;
        // Nullable text fields bind SQL NULL instead of failing on a null value.
        if (diary.getText() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindText(1, diary.getText());
        }
        if (diary.getId() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindText(2, diary.getId());
        }
        if (diary.getNote() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindText(3, diary.getNote());
        }
        // Numbers bind as longs, and the two flags below become 1 or 0, which DiaryQuery reads
        // back as true for any nonzero value.
        sqliteStatement.bindLong(4, diary.getRate());
        if (diary.getEmotion() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindText(5, diary.getEmotion());
        }
        sqliteStatement.bindLong(6, diary.isBlurred() ? 1L : 0L);
        sqliteStatement.bindLong(7, diary.isCollapsed() ? 1L : 0L);
        sqliteStatement.bindLong(8, diary.getCreatedAt());
        sqliteStatement.bindLong(9, diary.getUpdateAt());
        Object dispatcher = this.appComponents.dispatcher;
        List<String> labelIds = diary.getLabelIds();
        // Lists are stored as one comma-joined text: ["a", "b"] becomes "a,b", and a null list
        // becomes empty text rather than NULL.
        String joinedLabelIds = labelIds == null ? "" : String.join(",", labelIds);
        if (joinedLabelIds == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindText(10, joinedLabelIds);
        }
        List<String> images = diary.getImages();
        // Images use the same joining, and DiaryQuery reads them back with splitCommaList.
        String joinedImages = images == null ? "" : String.join(",", images);
        if (joinedImages == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindText(11, joinedImages);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `entry` (`text`,`id`,`note`,`rate`,`emotion`,`isBlurred`,`isCollapsed`,`createdAt`,`updateAt`,`labelIds`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
