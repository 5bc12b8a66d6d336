/*
 * Runs one of two jobs chosen by kind. Kind 0 reads the diary rows whose local-time month and day
 * match two given strings, across every year, and maps each row to a Diary. Other kinds take an
 * already loaded Diary list and wire a search text field to it. The single Function1 argument is
 * either a connection or a list, so its type must agree with kind.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.adapter.ResultAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import drawing.SharedCallbacks;
import app.items.AdapterItem;
import app.ui.binding.ListEditBinding;
import app.ui2.DiaryListObserver;
import app.ui2.SearchFragment;
import app.ui2.SearchTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Depending on kind, either loads entries for a month and day or hooks up search. The same three
 * fields are read as different types per kind. For kind 0, month and day are Strings. For other
 * kinds, owner is a SearchFragment, month an ItemAdapter and day a FastAdapter.
 */
public final class DiaryByDateQuery implements Function1 {
    /**
     * Selects the branch in invoke; only 0 is special, and every other value takes the search
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object month;
    public final Object day;

    public DiaryByDateQuery(Object owner, Object month, Object day, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.month = month;
        this.day = day;
    }

    // kind 0 loads the entries of a month and day; any other kind hooks the search box to a loaded list
    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                // Passing anything but a SQLiteConnection here, or anything but a List of Diary
                // below, fails with ClassCastException.
                return invokeDiaryRows((SQLiteConnection) connection);
            }
            default: {
                return invoke((List<Diary>) connection);
            }
        }
    }

    private List<Diary> invokeDiaryRows(SQLiteConnection connection) {
        String month = (String) this.month;
        String day = (String) this.day;
        // strftime with %m and %d yields two-digit zero-padded text, so month and day must be
        // padded too: "07" matches, "7" matches nothing. createdAt holds milliseconds, hence the
        // division by 1000 before unixepoch. 'localtime' makes the match follow the device time
        // zone, not UTC. Results come newest date first, in time order within a date.
        String sql = "\n" +
                "        SELECT * FROM entry \n" +
                "        WHERE \n" +
                "            strftime('%m', datetime(createdAt / 1000, 'unixepoch', 'localtime')) = ? \n" +
                "            AND strftime('%d', datetime(createdAt / 1000, 'unixepoch', 'localtime')) = ?\n" +
                "        ORDER BY \n" +
                "            -- 组间排序：按完整日期（年月日）降序\n" +
                "            strftime('%Y-%m-%d', datetime(createdAt / 1000, 'unixepoch', 'localtime')) DESC,\n" +
                "            -- 组内排序：按时间戳升序\n" +
                "            createdAt ASC\n" +
                "    ";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, month);
            statement.bindText(2, day);
            // Column positions are resolved once before the loop. getColumnIndexOrThrow throws if
            // the entry table lacks any of these names, so a renamed column fails here rather than
            // mid-read.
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
                // Text columns are checked with isNull first so SQL NULL becomes Java null.
                // Integer columns are read directly, and the two flags turn any nonzero value into
                // true.
                Diary diary = new Diary(statement.isNull(textIndex) ? null : statement.getText(textIndex));
                diary.setId(statement.isNull(idIndex) ? null : statement.getText(idIndex));
                diary.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                diary.setRate((int) statement.getLong(rateIndex));
                diary.setEmotion(statement.isNull(emotionIndex) ? null : statement.getText(emotionIndex));
                diary.setBlurred(((int) statement.getLong(blurredIndex)) != 0);
                diary.setCollapsed(((int) statement.getLong(collapsedIndex)) != 0);
                diary.setCreatedAt(statement.getLong(createdAtIndex));
                diary.setUpdateAt(statement.getLong(updateAtIndex));
                // labelIds and images are each stored as a single text value and split into lists
                // by splitCommaList, which may receive null.
                diary.setLabelIds(SharedCallbacks.splitCommaList(statement.isNull(labelIdsIndex) ? null : statement.getText(labelIdsIndex)));
                diary.setImages(SharedCallbacks.splitCommaList(statement.isNull(imagesIndex) ? null : statement.getText(imagesIndex)));
                result.add(diary);
            }
            return result;
        } finally {
            // Runs on both success and exception, so the prepared statement is released even if a
            // column lookup throws.
            statement.close();
        }
    }

    private Unit invoke(List<Diary> data) {
        // In this branch the month and day fields hold the item adapter and the fast adapter. The
        // observer keeps them together with the loaded list and the fragment.
        DiaryListObserver observer = new DiaryListObserver((ItemAdapter) month, (FastAdapter) day, data, (SearchFragment) owner);
        SearchFragment fragment = (SearchFragment) owner;
        KProperty[] bindingProperties = SearchFragment.bindingProperties;
        // Reads the fragment's view binding through its delegate, using the first entry of
        // bindingProperties as the property key.
        ListEditBinding binding = (ListEditBinding) fragment.bindingDelegate.getValue(fragment, bindingProperties[0]);
        // Each call adds another watcher, and listeners added by earlier calls stay attached to
        // the same text field.
        binding.editText.addTextChangedListener(new SearchTextWatcher(fragment, observer));
        return Unit.INSTANCE;
    }
}
