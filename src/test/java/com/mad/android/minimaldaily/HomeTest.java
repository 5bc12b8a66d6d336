package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui2.OneDayFragment;

/** The home screen: the month calendar marks the days with entries, and each day's page lists them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The database instance is static: each test starts on a new one in its own app's files. */
    @Before
    public void setUp() {
        freshDatabase();
    }

    static void freshDatabase() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** This month's day at the hour. */
    static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    /** Stores an entry through the app's repository, off the main thread as the editor's save does. */
    static Diary seed(String id, String text, long time) {
        Diary diary = new Diary(text);
        diary.setId(id);
        diary.setCreatedAt(time);
        Thread save = new Thread(() -> AppIns.instance.getRepository().saveDiary(diary));
        save.start();
        try {
            save.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return diary;
    }

    /** Runs the main looper until the condition holds: the database answers on its own threads. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppDriver.idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The pager's current day page. */
    static OneDayFragment page(MainActivity activity) {
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return main.findDayFragment(main.getBinding().daysPager.getCurrentItem());
    }

    /** The rows of the current day page, top to bottom. */
    static List<View> rows(MainActivity activity) {
        RecyclerView list = page(activity).getBind().recyclerView;
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    static void waitForTitles(MainActivity activity, String... expected) {
        waitFor(() -> titles(activity).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), titles(activity));
    }

    /** The shown month's cell of the day: its number, then a dot when the day has entries. */
    static FrameLayout cell(MainActivity activity, int day) {
        ViewGroup pager = activity.findViewById(R.id.calendarView).findViewById(R.id.viewPager);
        ViewGroup month = (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < month.getChildCount(); i++) {
            if (!(month.getChildAt(i) instanceof FrameLayout)) continue;
            FrameLayout cell = (FrameLayout) month.getChildAt(i);
            for (int j = 0; j < cell.getChildCount(); j++) {
                View child = cell.getChildAt(j);
                if (child instanceof TextView && ((TextView) child).getText().toString().equals(String.valueOf(day))) return cell;
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    static boolean marked(FrameLayout cell) {
        return !(cell.getChildAt(cell.getChildCount() - 1) instanceof TextView);
    }

    static TextView number(FrameLayout cell) {
        for (int j = 0; j < cell.getChildCount(); j++) {
            if (cell.getChildAt(j) instanceof TextView) return (TextView) cell.getChildAt(j);
        }
        throw new AssertionError("no day number");
    }

    @Test
    public void marksTheDaysWithEntriesAndListsEachDaysEntries() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int other = today > 1 ? today - 1 : today + 1;
        int empty = today > 3 ? today - 3 : today + 3;
        seed("a1", "早上散步", at(today, 8));
        seed("a2", "晚上读书", at(today, 20));
        seed("b1", "另一天的日记", at(other, 10));

        MainActivity activity = AppDriver.home();
        // Today's page, oldest first by default.
        waitForTitles(activity, "早上散步", "晚上读书");
        // Each row is drawn with a height, one under the other (the first beside the timeline).
        List<View> rows = rows(activity);
        assertTrue(rows.get(0).getHeight() > 0 && rows.get(1).getHeight() > 0);
        assertTrue(rows.get(1).getTop() >= rows.get(0).getBottom());
        waitFor(() -> marked(cell(activity, other)));
        assertTrue(marked(cell(activity, today)));
        assertTrue(marked(cell(activity, other)));
        assertFalse(marked(cell(activity, empty)));

        // A tap on the other day in the calendar turns the pager to its page.
        AppDriver.click(number(cell(activity, other)));
        waitForTitles(activity, "另一天的日记");
    }

    @Test
    public void timelineDescListsTheNewestFirst() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putBoolean("timeline_desc", true).commit();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        seed("a1", "早上散步", at(today, 8));
        seed("a2", "晚上读书", at(today, 20));

        waitForTitles(AppDriver.home(), "晚上读书", "早上散步");
    }
}
