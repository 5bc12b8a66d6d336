/*
 * Exercises the home-screen widgets through Robolectric's shadow AppWidgetManager, which creates
 * each widget from its provider class and layout and returns the view it shows. Entries are saved
 * on a worker thread at 23:59:59 of today, or of the same day in past years, so each is the latest
 * of its day. titleOf then polls the widget's title view until the wanted text appears. Taps on
 * widget views start MainActivity with an action and time that pick the shown day. The stack
 * service's factory is driven on a background thread, as a widget host would do.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.apk.game.mad.widget.CreateDiaryWidgetProvider;
import com.android.apk.game.mad.widget.LastYearTodayAppWidgetProvider;
import com.android.apk.game.mad.widget.LastYearWidgetProvider4x2;
import com.android.apk.game.mad.widget.RandomAppWidgetProvider;
import com.android.apk.game.mad.widget.RandomWidgetProvider4x2;
import com.android.apk.game.mad.widget.StackWidgetService;
import com.android.apk.game.mad.widget.TodayAppWidgetProvider;
import com.android.apk.game.mad.widget.TodayWidgetProvider4x2;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import app.image.AppUtils;
import app.ui2.EditDiaryFragment;

/** The home-screen widgets, added through the AppWidgetManager as a launcher would. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Built from the application context each time a test instance is created.
     */
    private final ShadowAppWidgetManager widgets =
            shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext()));

    /**
     * A static counter shared by all tests, so every save in the run gets a distinct millisecond.
     */
    private static int saved;

    /** Saves an entry at the end of today, years ago: the latest of its day, whatever other tests left. */
    private static long save(String text, int yearsAgo) throws InterruptedException {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.YEAR, -yearsAgo);
        time.set(Calendar.HOUR_OF_DAY, 23);
        time.set(Calendar.MINUTE, 59);
        time.set(Calendar.SECOND, 59);
        // ++saved gives 1, 2, 3 ms on successive saves; for example, a second entry of the same
        // day lands at 23:59:59.002, after the first at .001.
        time.set(Calendar.MILLISECOND, ++saved);
        Diary diary = new Diary(text);
        diary.setId(text);
        diary.setCreatedAt(time.getTimeInMillis());
        // Off the main thread, as the editor saves (Room refuses the main thread).
        Thread saving = new Thread(() -> AppIns.instance.getRepository().saveDiary(diary));
        saving.start();
        // join waits for the insert, so the entry exists before any widget reads it.
        saving.join();
        return diary.getCreatedAt();
    }

    private int add(Class<? extends AppWidgetProvider> provider, int layout) {
        return widgets.createWidget(provider, layout);
    }

    /** Waits for the widget's update (it runs off the main thread) to show the expected title, or any. */
    private String titleOf(int id, String expected) throws InterruptedException {
        String title = "";
        // With expected null the loop stops at the first non-empty title; otherwise it waits for
        // an exact match. It runs up to 100 rounds of 30 ms, about three seconds, and on timeout
        // returns the last title read for the assertion to report.
        for (int i = 0; i < 100 && (expected == null ? title.isEmpty() : !expected.equals(title)); i++) {
            Thread.sleep(30);
            AppDriver.idle();
            title = ((TextView) widgets.getViewFor(id).findViewById(R.id.title)).getText().toString();
        }
        return title;
    }

    @Test
    public void eachWidgetShowsItsEntryAndATapShowsThatDay() throws Exception {
        AppDriver.home();
        long today = save("今天去爬山", 0);
        long lastYear = save("去年今日下雪", 1);

        int todayId = add(TodayAppWidgetProvider.class, R.layout.today_appwidget_item);
        int lastYearId = add(LastYearTodayAppWidgetProvider.class, R.layout.today_appwidget_item);
        assertEquals("今天去爬山", titleOf(todayId, "今天去爬山"));
        assertEquals("今天去爬山", titleOf(add(TodayWidgetProvider4x2.class, R.layout.today_appwidget_item_4x2), "今天去爬山"));
        assertEquals("去年今日下雪", titleOf(lastYearId, "去年今日下雪"));
        assertEquals("去年今日下雪", titleOf(add(LastYearWidgetProvider4x2.class, R.layout.today_appwidget_item_4x2), "去年今日下雪"));
        String none = ApplicationProvider.getApplicationContext().getString(R.string.widget_default_title);
        // The random widgets must show some entry rather than the default title; which entry is
        // not checked.
        assertNotEquals(none, titleOf(add(RandomAppWidgetProvider.class, R.layout.today_appwidget_item), null));
        assertNotEquals(none, titleOf(add(RandomWidgetProvider4x2.class, R.layout.today_appwidget_item_4x2), null));

        // A tap opens the app on the entry's day.
        AppDriver.click(widgets.getViewFor(lastYearId).findViewById(R.id.widget_item));
        MainActivity opened = AppDriver.next();
        assertEquals("ACTION_SELECT_TIME", opened.getIntent().getAction());
        assertTrue(AppUtils.isSameDay((Long) opened.getViewModel().nowTrigger.getValue(), lastYear));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1),
                ((TextView) opened.findViewById(R.id.tvYear)).getText().toString());
        AppDriver.click(widgets.getViewFor(todayId).findViewById(R.id.widget_item));
        // Each tap starts a new activity, and next takes them in the order they were started.
        assertTrue(AppUtils.isSameDay((Long) AppDriver.<MainActivity>next().getViewModel().nowTrigger.getValue(), today));
    }

    @Test
    public void createDiaryWidgetOpensTheEditor() {
        AppDriver.home();
        int id = add(CreateDiaryWidgetProvider.class, R.layout.create_diary);
        AppDriver.click(widgets.getViewFor(id).findViewById(R.id.root));
        MainActivity opened = AppDriver.next();
        // The home screen receives the new-entry action and in turn starts the editor, whose
        // container holds EditDiaryFragment.
        assertEquals("com.mad.android.minimaldaily.ACTION_NEW_DIARY", opened.getIntent().getAction());
        CommonActivity editor = AppDriver.next();
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EditDiaryFragment);
        // A configuration change rebuilds the home screen; the editor doesn't open again.
        opened.recreate();
        AppDriver.idle();
        // The started queue stays empty after recreate, so the rebuilt screen does not act on the
        // action again.
        assertEquals(null, shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void leavingTheAppRefreshesTheWidgets() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        int id = add(TodayAppWidgetProvider.class, R.layout.today_appwidget_item);
        // Before the save the widget must show something else; null lets titleOf accept whatever
        // title appears first.
        assertNotEquals("刚写的一篇", titleOf(id, null));
        save("刚写的一篇", 0);
        // Pausing and stopping the home screen, as leaving the app does, triggers the widget
        // refresh that shows the new entry.
        home.pause().stop();
        assertEquals("刚写的一篇", titleOf(id, "刚写的一篇"));
    }

    @Test
    public void stackServiceServesTodaysEntries() throws Exception {
        Context app = AppDriver.home();
        save("叠起的一篇", 0);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(StackWidgetService.class).create().get().onGetViewFactory(new Intent());
        // The widget host asks for data on a binder thread (Room refuses the main thread).
        AppDriver.background(() -> { factory.onDataSetChanged(); return null; });
        boolean shown = false;
        for (int i = 0; i < factory.getCount(); i++)
            shown |= "叠起的一篇".equals(((TextView) factory.getViewAt(i).apply(app, new FrameLayout(app))
                    .findViewById(R.id.title)).getText().toString());
        assertTrue(shown);
    }
}
