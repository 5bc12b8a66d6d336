/*
 * Runs the pro sheet for a free user, with no payment ever completing. Screens open from the home
 * popup by row index, and the sheet is looked up in the host fragment's child fragments by its
 * class name. waitFor polls, idling the main looper, until a condition holds or time runs out. The
 * tests cover blocking a fifth label, login when the login app is absent, and a logged-in user
 * whose membership check and payment both leave the limit in place. The static
 * ProExpireQuery.answer sets the check's reply, and it is reset after the test.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.ui2.AccountFragment;
import app.ui2.ProExpireQuery;

/** The pro sheet of a free user: a gate, login without WeChat, the membership check and paying, all unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    /**
     * Polls up to 100 times, 30 ms apart, which is about three seconds, then asserts, so a
     * condition that never holds fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            AppDriver.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the home screen's menu entry at index (3 labels, 4 settings) and opens its screen. */
    private static Fragment openFromMenu(int index) {
        MainActivity home = AppDriver.home();
        AppDriver.click(home.findViewById(R.id.ivMore));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's rows are the children of its content view's first child.
        View items = ((ViewGroup) popup.getContentView()).getChildAt(0);
        AppDriver.click(((ViewGroup) items).getChildAt(index));
        CommonActivity screen = AppDriver.next();
        // The opened screen's fragment sits in R.id.container.
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static AccountFragment sheet(Fragment host) {
        // Returns null while no sheet is attached to the host.
        return (AccountFragment) host.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName());
    }

    @Test
    public void freeUserCreatingAFifthLabelGetsTheSheetAndNoLabel() throws Exception {
        // Four labels, saved through the repository as the label picker saves them (off the main thread).
        Thread seeding = new Thread(() -> {
            // The four labels are saved on a separate thread, and join waits for it, so all four
            // exist before the manager opens.
            for (int i = 1; i <= 4; i++) {
                Label label = new Label("标签" + i);
                label.setId("label" + i);
                AppIns.instance.getRepository().saveLabel(label);
            }
        });
        seeding.start();
        seeding.join();
        LabelManagerFragment labels = (LabelManagerFragment) openFromMenu(3);
        // The manager fills allLabels asynchronously, so the count is read only after all four
        // have arrived.
        waitFor(() -> labels.allLabels.size() >= 4);
        int before = labels.allLabels.size();

        labels.getBind().searchInput.setText("第五个");
        AppDriver.click(labels.getBind().createLabelLayout);
        // The fifth create must open the sheet; the test waits until it is resumed before checking
        // its dialog.
        waitFor(() -> sheet(labels) != null && sheet(labels).isResumed());
        assertTrue(sheet(labels).requireDialog().isShowing());
        // The lifetime option is preselected in the sheet.
        assertTrue(sheet(labels).getBinding().lifetimeOption.isSelected());
        // No label is added: the count is unchanged and the new name is absent.
        assertEquals(before, labels.allLabels.size());
        assertFalse(labels.allLabels.contains(new Label("第五个")));
    }

    @Test
    public void loginWithoutWeChatSaysItIsNotInstalled() throws Exception {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) openFromMenu(4);
        settings.findPreference("get_pro").performClick();
        AppDriver.idle();
        AccountFragment sheet = sheet(settings);
        assertNotNull(sheet);
        // userAction is the login button; without the login app it shows the not-installed toast,
        // and no uid is stored.
        AppDriver.click(sheet.getBinding().userAction);
        assertEquals(settings.getString(R.string.wechat_not_installed), toast());
        assertEquals("", SpUtils.get("open_uid", ""));
    }

    @Test
    public void aLoggedInUserStaysUnpaid() throws Exception {
        // A stored uid makes the user count as logged in, and the membership query replies
        // "ticket-1".
        SpUtils.save("open_uid", "wx_user_abc123");
        ProExpireQuery.answer = "ticket-1";
        try {
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) openFromMenu(4);
            settings.findPreference("get_pro").performClick();
            // The membership check: the server's ticket is stored, and the order is not paid.
            waitFor(() -> "ticket-1".equals(SpUtils.get("ti", "")));
            // The sheet shows "ABC123" for the stored uid "wx_user_abc123".
            AccountFragment sheet = sheet(settings);
            assertEquals("ABC123", sheet.getBinding().userNameStr.getText().toString());
            // isLimit stays true after the check, so the user is still treated as free.
            assertTrue(sheet.getViewModel().isLimit);

            // Paying: the pay screen's order fails, and the sheet's waiting dialog closes.
            AppDriver.click(sheet.getBinding().btnBuyOne);
            // Buying shows the waiting dialog and starts the pay screen.
            assertTrue(sheet.getBottomSheetDialog().isShowing());
            WXPayEntryActivity pay = AppDriver.next();
            // The order fails, the pay screen finishes, a network error toast appears, the dialog
            // closes, and the limit remains.
            waitFor(pay::isFinishing);
            assertEquals(settings.getString(R.string.network_error), toast());
            assertFalse(sheet.getBottomSheetDialog().isShowing());
            assertTrue(sheet.getViewModel().isLimit);
        } finally {
            // The static answer is reset even if an assertion fails, so later tests get the
            // default reply.
            ProExpireQuery.answer = null;
        }
    }

    private static String toast() {
        // Reads the latest toast's view as a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
