/*
 * Drives the On This Day screen from the home popup, with entries seeded at chosen dates by the
 * helper ago. Its helpers are also used by the other test classes: popup opens a home popup row,
 * settle waits and forces a layout, and texts collects the shown texts with a given id. One test
 * checks which entries are listed, hiding times, and opening a day and its share screen. The other
 * counts down the free visits until the lock opens the pro sheet.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.test.core.app.ApplicationProvider;

import app.daily.OnThisDayFragment;
import app.ui2.AccountFragment;
import com.mad.android.minimaldaily.ui.CommonActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On this day, from the home "⋯" popup. */
@RunWith(RobolectricTestRunner.class)
public class OnThisDayTest {

    /**
     * Returns a time at 12:00 of today's date moved back by the given years and then by the given
     * days, so ago(1, 3) is noon, three days before this date one year ago. Only hour and minute
     * are set, so seconds and milliseconds come from now, and two calls rarely return the same
     * value; a test that compares times must keep the one it saved.
     */
    static long ago(int years, int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTimeInMillis();
    }

    /** Taps row `row` of the home "⋯" popup. */
    static void popup(MainActivity home, int row) {
        // The popup is found as the application's latest PopupWindow; its rows are the children of
        // the content view's first child, so row 2 opens On This Day, row 3 labels and row 4
        // settings.
        AppDriver.click(home.findViewById(R.id.ivMore));
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        AppDriver.click(((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(row));
    }

    /** Lays the screen out after the database's answer has had time to arrive. */
    static void settle(View root) throws InterruptedException {
        // Twenty rounds of 25 ms sleep plus a main-looper idle give asynchronous database work at
        // least 500 ms to post its results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            AppDriver.idle();
        }
        // The explicit measure and layout at a fixed 1080 by 4000 size make list views create
        // their rows, with enough height for every row these tests expect.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The texts of the shown views with this id, sorted. */
    static List<String> texts(View view, int id) {
        // The texts are sorted so assertions do not depend on list order.
        List<String> found = new ArrayList<>();
        collect(view, id, found);
        Collections.sort(found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // A view that is not VISIBLE is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view counts only if it has the id and is a TextView; the search continues into its
        // children either way.
        if (view.getId() == id && view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @Test
    public void listsThisDayOfEarlierYearsHidesTimesAndOpensADay() throws Exception {
        MainActivity home = AppDriver.home();
        long oneYearAgo = ago(1, 0);
        // Two entries fall on today's date in earlier years; the third is three days off, so it
        // must not be listed.
        SearchTest.save("y1", "一年前的今天", oneYearAgo);
        SearchTest.save("y2", "两年前的今天", ago(2, 0));
        SearchTest.save("o1", "另一天", ago(1, 3));
        popup(home, 2);
        CommonActivity screen = AppDriver.next();
        View root = screen.getWindow().getDecorView();
        settle(root);
        assertEquals(List.of("一年前的今天", "两年前的今天"), texts(root, R.id.tvTitle));
        // The screen has a toolbar of its own: the activity's app bar is hidden.
        assertTrue(!screen.toolbar.isShown());
        // Both times read 12:00 because ago sets hour 12 and minute 0.
        assertEquals(List.of("12:00", "12:00"), texts(root, R.id.tvTime));

        OnThisDayFragment fragment = (OnThisDayFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Menu menu = fragment.getBinding().toolBar.getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(1), 0);
        // The second menu item hides times, and each time is then shown as "・".
        settle(root);
        assertEquals(List.of("・", "・"), texts(root, R.id.tvTime));

        // The first row is the entry from one year ago; tapping its content opens the one-day page
        // for exactly that saved time.
        AppDriver.click(fragment.getBinding().recyclerView.getChildAt(0).findViewById(R.id.content));
        Intent day = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertTrue(day.getStringExtra(CommonActivity.EXTRA_FRAGMENT_CLASS).endsWith("OneDayFragment"));
        assertEquals(oneYearAgo, day.getBundleExtra(CommonActivity.EXTRA_FRAGMENT_ARGS).getLong("time"));
        // That day's page lists the entry; its toolbar's share item opens the share screen.
        CommonActivity page = org.robolectric.Robolectric.buildActivity(CommonActivity.class, day).setup().get();
        // Robolectric only records the started intent, so the page is built from it explicitly
        // before it is checked.
        settle(page.getWindow().getDecorView());
        assertTrue(texts(page.getWindow().getDecorView(), R.id.tvTitle).contains("一年前的今天"));
        assertTrue(page.toolbar.isShown());
        // The page's first toolbar item is share, which starts the share image screen.
        page.toolbar.getMenu().performIdentifierAction(page.toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent share = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertTrue(share.getStringExtra(CommonActivity.EXTRA_FRAGMENT_CLASS).endsWith("ShareImageFragment"));
    }

    @Test
    public void aFreeUserGetsFiveVisitsThenTheLockOpensTheProSheet() throws Exception {
        MainActivity home = AppDriver.home();
        // Six visits, counting down from 5 to 0: the trial text shows what is left, and the lock
        // is visible only on the last visit.
        for (int left = 5; left >= 0; left--) {
            popup(home, 2);
            CommonActivity screen = AppDriver.next();
            OnThisDayFragment fragment = (OnThisDayFragment) screen.getSupportFragmentManager().getFragments().get(0);
            assertEquals(home.getString(R.string.on_this_day_trial_count, String.valueOf(left)), fragment.getBinding().tvTrailTip.getText().toString());
            assertEquals(left == 0, fragment.getBinding().lockView.getVisibility() == View.VISIBLE);
            if (left == 0) {
                AppDriver.click(fragment.getBinding().lockView);
                // The lock opens the pro sheet in the fragment's child fragment manager, under its
                // class name.
                assertTrue(fragment.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName()) != null);
            }
            // Each screen is finished before the next visit opens a new one.
            screen.finish();
        }
    }
}
