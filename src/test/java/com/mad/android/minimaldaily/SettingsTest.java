/*
 * Runs the Settings screen from the home popup and checks that its preferences reach the app. A
 * theme choice sets the process-wide night mode and is stored, newest first reverses the order of
 * today's entries on home, and each linked preference opens its page. The helpers fetch the
 * preference fragment and poll home's titles, because the list updates asynchronously.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.DropDownPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.ui.CommonActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings from the home "⋯" popup; its preferences reach the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void freshDatabase() {
        // Clears the static database instance so this test does not reuse one from a previous
        // test.
        AppDatabase.instance = null;
    }

    // The night mode is process-wide: leave it as the next test expects it.
    @After
    public void systemTheme() {
        // Restores night mode to follow the system, because the setting outlives the test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static PreferenceFragmentCompat screen(CommonActivity settings) {
        // The preference fragment sits in R.id.container.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The day's titles once they read as expected (Room answers on its own thread), or as they are. */
    static List<String> titles(MainActivity home, List<String> expected) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, which is about five seconds, until the titles equal
        // expected, then returns them as they are, so the caller's assert reports any mismatch.
        for (int i = 0; i < 100 && !HomeTest.titles(home).equals(expected); i++) {
            Thread.sleep(50);
            AppDriver.idle();
        }
        return HomeTest.titles(home);
    }

    @Test
    public void nightThemeIsAppliedAndStored() {
        CommonActivity settings = PasscodeTest.openSettings(AppDriver.home());
        DropDownPreference theme = screen(settings).findPreference("theme");
        // What the drop-down does with the picked entry.
        if (theme.callChangeListener("KEY_MODE_NIGHT")) theme.setValue("KEY_MODE_NIGHT");
        // The change listener applies the mode, and setValue stores the key; the value is stored
        // only if the listener accepts it.
        AppDriver.idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("KEY_MODE_NIGHT", PreferenceManager.getDefaultSharedPreferences(settings).getString("theme", null));
    }

    @Test
    public void newestFirstReversesTheDaysList() throws InterruptedException {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Two entries are saved today, one at hour 8 and one at hour 20; home lists them oldest
        // first by default.
        HomeTest.seed("m", "早上", HomeTest.at(today, 8));
        HomeTest.seed("e", "晚上", HomeTest.at(today, 20));
        MainActivity home = AppDriver.home();
        assertEquals(Arrays.asList("早上", "晚上"), titles(home, Arrays.asList("早上", "晚上")));

        CommonActivity settings = PasscodeTest.openSettings(home);
        ((TwoStatePreference) screen(settings).findPreference("timeline_desc")).performClick();
        // Toggling timeline_desc lists today's entries newest first.
        AppDriver.idle();

        assertEquals(Arrays.asList("晚上", "早上"), titles(home, Arrays.asList("晚上", "早上")));
    }

    @Test
    public void eachLinkedPageOpens() {
        CommonActivity settings = PasscodeTest.openSettings(AppDriver.home());
        // Each pair holds a preference key and the simple class name of the activity it should
        // open; the key doubles as the assert message.
        String[][] links = {{"help", "FeedbackActivity"}, {"privacy", "HelpActivity"}, {"user_agreement", "HelpActivity"},
                {"help_problems", "HelpActivity"}, {"guide_tips", "GuideActivity"}};
        for (String[] link : links) {
            screen(settings).findPreference(link[0]).performClick();
            AppDriver.idle();
            android.app.Activity page = AppDriver.next();
            assertEquals(link[0], link[1], page.getClass().getSimpleName());
            // Each page is finished before the next link is tapped.
            page.finish();
        }
    }
}
