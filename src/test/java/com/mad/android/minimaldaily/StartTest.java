/*
 * Checks the first-start privacy consent. Accepting stores show_privacy as false and keeps the
 * home screen, so a later launch shows no consent. Declining finishes the activity and leaves the
 * flag at its default of true.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.mad.android.minimaldaily.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher intent, privacy consent, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptingTheConsentStoresItAndStaysOnHome() {
        MainActivity activity = AppDriver.launch();
        DialogFragment dialog = AppDriver.consent(activity);
        assertNotNull(dialog);
        dialog.requireDialog().findViewById(R.id.btnOK).performClick();
        AppDriver.idle();

        assertEquals(Boolean.FALSE, SpUtils.get("show_privacy", true));
        assertFalse(activity.isFinishing());
        // After the OK click the consent fragment is either gone or no longer added.
        assertFalse(AppDriver.consent(activity) != null && AppDriver.consent(activity).isAdded());
        // A second start goes straight to the home screen.
        assertEquals(null, AppDriver.consent(AppDriver.launch()));
    }

    @Test
    public void decliningTheConsentFinishes() {
        MainActivity activity = AppDriver.launch();
        AppDriver.consent(activity).requireDialog().findViewById(R.id.btnCancel).performClick();
        AppDriver.idle();

        assertTrue(activity.isFinishing());
        // SpUtils.get returns the given default when nothing is stored, so TRUE here shows that no
        // false value was written.
        assertEquals(Boolean.TRUE, SpUtils.get("show_privacy", true));
    }
}
