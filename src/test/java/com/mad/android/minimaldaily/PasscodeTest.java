/*
 * Runs the passcode flow from Settings: it sets a code, is asked for it when the app starts again,
 * and removes it. The helpers find tappable views by their shown text and tap the digit keys.
 * Because Robolectric does not return activity results by itself, returnResult hands each passcode
 * screen's result code back to the caller before its effect is checked. The second test checks
 * that leaving the lock screen with back closes the main activity.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.PasscodeActivity;
import com.mad.android.minimaldaily.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Set a passcode in Settings, be asked for it at start, remove it. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /** Home "⋯" popup -> Settings. */
    static CommonActivity openSettings(MainActivity home) {
        // The Settings row is found by its string in the popup's content view, not by position.
        AppDriver.click(home.findViewById(R.id.ivMore));
        View card = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        AppDriver.click(row(card, home.getString(R.string.settings)));
        return AppDriver.next();
    }

    /** The tappable view showing text: the TextView or the nearest parent with a click listener. */
    static View row(View root, String text) {
        // Climbs from the matching view until it reaches a view with a click listener, or a view
        // whose parent is not a View. It returns null if no view shows the text.
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text still matches. Unlike
        // LabelsTest.find, hidden views are searched too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static CheckBoxPreference passcodeRow(CommonActivity settings) {
        // The passcode checkbox is the preference with key "passcode" in the preference fragment
        // in the container.
        return ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container)).findPreference("passcode");
    }

    private static void type(PasscodeActivity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is tapped as the key whose text is that digit.
            AppDriver.click(row(screen.findViewById(R.id.passcodeView), String.valueOf(digit)));
        }
    }

    /** Passes the passcode screen's result back to the activity that asked for it. */
    private static void returnResult(Activity caller, PasscodeActivity screen) {
        // The result goes to the caller with the passcode screen's own intent and result code, and
        // no data; idling lets the caller act on it.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        AppDriver.idle();
    }

    @Test
    public void setAskedAtStartAndRemoved() {
        MainActivity home = AppDriver.home();
        CommonActivity settings = openSettings(home);
        passcodeRow(settings).performClick();
        PasscodeActivity set = AppDriver.next();
        // The notice sheet first, then the code twice.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOK));
        // The code is typed twice; the screen finishes only when both entries match.
        type(set, "1234");
        type(set, "1234");
        assertTrue(set.isFinishing());
        returnResult(settings, set);
        // The code is stored as plain text under "passcode", and the checkbox turns on.
        assertEquals("1234", SpUtils.get("passcode", ""));
        assertTrue(passcodeRow(settings).isChecked());

        // A new start shows the passcode screen before anything else.
        MainActivity main = AppDriver.launch();
        // At start the passcode screen opens with passcodeType 1, and a wrong code keeps it open.
        PasscodeActivity check = AppDriver.next();
        assertEquals(1, check.getIntent().getIntExtra("passcodeType", 0));
        type(check, "1111");
        assertFalse(check.isFinishing());
        type(check, "1234");
        assertTrue(check.isFinishing());
        returnResult(main, check);
        // With the right code the main activity keeps running.
        assertFalse(main.isFinishing());

        // Unticking asks for the code; the right one removes it.
        settings = openSettings(main);
        // Unticking the row opens the passcode screen again; here one correct entry is enough, and
        // the stored code becomes empty.
        passcodeRow(settings).performClick();
        PasscodeActivity remove = AppDriver.next();
        type(remove, "1234");
        returnResult(settings, remove);
        assertEquals("", SpUtils.get("passcode", ""));
        assertFalse(passcodeRow(settings).isChecked());
    }

    @Test
    public void leavingTheLockScreenClosesTheApp() {
        AppDriver.home();
        // The code is stored directly, after the first home launch, so the next launch asks for
        // it.
        SpUtils.save("passcode", "1234");
        MainActivity main = AppDriver.launch();
        PasscodeActivity check = AppDriver.next();
        // Back on the lock screen finishes it, and passing its result on must finish the main
        // activity.
        check.getOnBackPressedDispatcher().onBackPressed();
        returnResult(main, check);
        assertTrue(main.isFinishing());
    }
}
