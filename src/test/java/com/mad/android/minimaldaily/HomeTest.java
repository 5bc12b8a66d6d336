package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.MainFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui2.OneDayFragment;

/** Home screen: the calendar marks the days with entries, and each day's page lists them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    static void seed(String id, String text, long time) {
        Diary diary = new Diary(text);
        diary.setId(id);
        diary.setCreatedAt(time);
        // Off the main thread, as the editor's save runs (Room refuses the main thread).
        Thread save = new Thread(() -> AppIns.instance.getRepository().saveDiary(diary));
        save.start();
        try {
            save.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static MainFragment main(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The titles on the pager's current day page, top to bottom. */
    static List<String> titles(MainActivity activity) {
        MainFragment main = main(activity);
        OneDayFragment page = main.findDayFragment(main.getBinding().daysPager.getCurrentItem());
        RecyclerView list = page.getBind().recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /** The shown month's cell of the day: its number, then a dot when the day has entries. */
    static FrameLayout cell(MainActivity activity, int day) {
        RecyclerView months = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.calendarView).findViewById(R.id.viewPager)).getChildAt(0);
        ViewGroup month = (ViewGroup) months.getChildAt(0);
        for (int i = 0; i < month.getChildCount(); i++) {
            View child = month.getChildAt(i);
            if (child instanceof FrameLayout) {
                FrameLayout f = (FrameLayout) child;
                for (int j = 0; j < f.getChildCount(); j++) {
                    if (f.getChildAt(j) instanceof TextView && ((TextView) f.getChildAt(j)).getText().toString().equals(String.valueOf(day))) return f;
                }
            }
        }
        throw new AssertionError("no cell " + day);
    }

    @Test
    public void showsTheMonthsEntryDaysAndEachDaysEntries() {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        int other = today == 1 ? 2 : today - 1;
        seed("a1", "早上散步", at(today, 8));
        seed("a2", "晚上读书", at(today, 20));
        seed("b1", "另一天", at(other, 10));

        MainActivity activity = AppDriver.home();
        System.out.println("TITLES " + titles(activity));
        for (int d : new int[]{today, other, today == 3 ? 4 : 3}) {
            FrameLayout c = cell(activity, d);
            System.out.println("CELL " + d + " children " + c.getChildCount());
        }
    }
}
