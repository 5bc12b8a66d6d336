/*
 * Serves two unrelated jobs, chosen by the constructor used. The three-argument form with a
 * fragment sets kind 1: invoke then receives a list of Diary, builds a share text for one day,
 * puts it into the fragment's share view and wires its copy button. The form taking an SQL string
 * sets kind 0: invoke receives a connection, binds the timestamp and the label ids into that SQL,
 * and steps it once.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.binding.ShareBinding;
import app.ui2.Navigator;
import app.ui2.ShareTextFragment;
import checks.Checks;
import properties.MenuItemArray;
import results.VoidResult;
import sqlite.SqliteDatabase;
import sqlite.SqliteStatement;
import strings.StringListUtils;
import ui.insets.ViewDelegate;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import util.functions.UnaryFunction;

public final class DiaryTextBinder implements UnaryFunction{
    /**
     * Kind 1 formats this as the date heading; kind 0 binds it to the first placeholder.
     */
    public final long timestamp;

    /**
     * Kind 1 passes this list to each diary's idsToList to get its labels; kind 0 binds its
     * elements to placeholders 2 and up.
     */
    public final List labelIds;


    public final int kind;
    /**
     * Typed as Object because it holds the ShareTextFragment in kind 1 and the SQL string in kind
     * 0; each branch casts it to the type its constructor stored.
     */
    public final Object ___ShareTextFragment;

    public DiaryTextBinder(final long timestamp, final ShareTextFragment ___ShareTextFragment,
                                           final List labelIds) {
        this.kind = 1;
        this.timestamp = timestamp;
        this.___ShareTextFragment = ___ShareTextFragment;
        this.labelIds = labelIds;
    }

    @Override
    public final Object invoke(final Object o) {
        // kind 0 runs an SQL statement with bound arguments; otherwise the day's entries fill the share text
        switch (kind) {
            // Covers every kind except 0, which here means the kind 1 set by the fragment
            // constructor.
            default: {
                final long time = this.timestamp;

                final List<Diary> diaries = (List<Diary>) o;
                final Navigator companion = ShareTextFragment.Companion;
                final StringBuilder builder = new StringBuilder();


                // The date heading uses the device's default locale; the Long millisecond value is
                // accepted by Format.format as a Number.
                final String date = new SimpleDateFormat("yyyy/MM/dd EE", Locale.getDefault())
                        .format(time);
                builder.append(date);
                builder.append("\n\n");

                // A 24-hour HH:mm time prefixes each entry.
                final Format simpleDateFormat =
                        new SimpleDateFormat("HH:mm");

                Iterable<Diary> iterable = (diaries);

                Checks.checkNotNull(iterable);
                // i counts stars for the current diary and is reset after each one.
                int i = 0;
                final Iterator<Diary> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final Diary diary = iterator.next();

                    final long createdAt = diary.getCreatedAt();
                    String format = simpleDateFormat.format(createdAt);

                    builder.append(format);
                    // The emotion string is appended directly after the time, with no separator
                    // between them.
                    builder.append(diary.getEmotion());
                    builder.append('\n');
                    builder.append(diary.getText());
                    builder.append('\n');
                    // A note that is empty or only whitespace is left out, along with its line
                    // break.
                    if (!StringsKt.isBlank(diary.getNote())) {
                        builder.append(diary.getNote());
                        builder.append('\n');
                    }
                    final List labels = this.labelIds;

                    final List<Label> diaryLabels = diary.idsToList(labels);


                    // The label line, such as "#work #home ", is written only when the diary has
                    // at least one label.
                    if (diaryLabels != null && !diaryLabels.isEmpty()) {
                        final Iterator<Label> iterator2 = diaryLabels.iterator();
                        while (iterator2.hasNext()) {
                            final Label label = iterator2.next();
                            builder.append("#" + label.getText() + " ");
                        }
                        builder.append('\n');
                    }
                    if (diary.getRate() > 0) {
                        final int rate = diary.getRate();
                        // For example, a rate of 3 appends three stars; a rate of 0 or less
                        // appends none.
                        while (i < rate) {
                            builder.append("⭐");
                            ++i;
                        }
                    }
                    builder.append("\n\n");
                    // Without this reset, the next diary's star loop would start from the previous
                    // count and print too few stars.
                    i=0;
                }
                final ShareTextFragment __ShareTextFragment =
                        (ShareTextFragment) ___ShareTextFragment;

                final KProperty property;
                // The first binding property is the key for reading the fragment's view binding
                // through its delegate; the text is set on the share view, then the copy button
                // gets a click listener bound to this fragment.
                property = ShareTextFragment.bindingProperties[0];

                ((ShareBinding) __ShareTextFragment.bindingDelegate.getValue(__ShareTextFragment, property)).shareText
                        .setText(builder.toString());
                ((ShareBinding) __ShareTextFragment.bindingDelegate.getValue(__ShareTextFragment, ShareTextFragment.bindingProperties[0]))
                        .copyButton.setOnClickListener(new com.google.android.material
                                .datepicker.u1e81_2(16, __ShareTextFragment));

                // Kind 1 returns the VoidResult instance, while kind 0 returns null.
                return VoidResult.INSTANCE;
            }
            case 0: {
                final SQLiteConnection sqliteDatabase = (SQLiteConnection) o;
                // The SQL string stored by the second constructor is prepared here.
                final SQLiteStatement sqliteStatement = sqliteDatabase.prepare(
                        (String) ___ShareTextFragment);
                try {
                    int n = 1;
                    // Placeholder 1 always gets the timestamp, and labels fill the positions after
                    // it in list order: labelIds ["a", null] binds 2 to "a" and 3 to NULL.
                    sqliteStatement.bindLong(n, timestamp);
                    final Iterator<String> iterator2 = labelIds.iterator();
                    n = 2;
                    while (iterator2.hasNext()) {
                        final String col_labelIds_tmp = iterator2.next();
                        if (col_labelIds_tmp == null) {
                            sqliteStatement.bindNull(n);
                        } else {
                            sqliteStatement.bindText(n, col_labelIds_tmp);
                        }
                        n++;
                    }
                    // Steps once to run the statement; any rows it produces are not read.
                    sqliteStatement.step();
                }
                finally {
                    sqliteStatement.close();
                }
                return null;
            }

        }
    }

    /**
     * Selects kind 0, storing the SQL string in the shared field that otherwise holds the
     * fragment.
     */
    public DiaryTextBinder(final String sql, final long timestamp, final List labelIds) {
        this.kind = 0;
        this.___ShareTextFragment = sql;
        this.timestamp = timestamp;
        this.labelIds = labelIds;
    }
}
