package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.ui2.AccountFragment;
import app.ui2.ProExpireQuery;

/** The pro sheet of a free user: its gates, login without WeChat, the membership check. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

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
        View items = ((ViewGroup) popup.getContentView()).getChildAt(0);
        AppDriver.click(((ViewGroup) items).getChildAt(index));
        CommonActivity screen = AppDriver.next();
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static AccountFragment sheet(Fragment host) {
        return (AccountFragment) host.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName());
    }

    @Test
    public void freeUserCreatingAFifthLabelGetsTheSheetAndNoLabel() throws Exception {
        LabelManagerFragment labels = (LabelManagerFragment) openFromMenu(3);
        for (int i = 1; i <= 5; i++) {
            labels.getBind().searchInput.setText("标签" + i);
            AppDriver.idle();
            AppDriver.click(labels.getBind().createLabelLayout);
            final int count = Math.min(i, 4);
            waitFor(() -> labels.allLabels.size() == count);
        }
        waitFor(() -> sheet(labels) != null && sheet(labels).isResumed());
        AccountFragment sheet = sheet(labels);
        assertTrue(sheet.requireDialog().isShowing());
        assertTrue(sheet.getBinding().lifetimeOption.isSelected());
        assertEquals(4, labels.allLabels.size());
    }

    @Test
    public void loginWithoutWeChatSaysItIsNotInstalled() throws Exception {
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) openFromMenu(4);
        settings.findPreference("get_pro").performClick();
        AppDriver.idle();
        AccountFragment sheet = sheet(settings);
        assertNotNull(sheet);
        AppDriver.click(sheet.getBinding().userAction);
        assertEquals(settings.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.get("open_uid", ""));
    }

    @Test
    public void membershipCheckOfALoggedInUserLeavesTheLimit() throws Exception {
        SpUtils.save("open_uid", "wx_user_abc123");
        ProExpireQuery.answer = "ticket-1";
        try {
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) openFromMenu(4);
            settings.findPreference("get_pro").performClick();
            waitFor(() -> "ticket-1".equals(SpUtils.get("ti", "")));
            AccountFragment sheet = sheet(settings);
            assertEquals("ABC123", sheet.getBinding().userNameStr.getText().toString());
            assertTrue(sheet.getViewModel().isLimit);
        } finally {
            ProExpireQuery.answer = null;
        }
    }
}
