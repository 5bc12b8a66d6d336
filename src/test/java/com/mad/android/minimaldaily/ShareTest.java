/*
 * Drives the share screen end to end under Robolectric with native graphics, so a saved picture is
 * a real bitmap that can be decoded. Each test seeds one entry for today through HomeTest, opens
 * the home screen and picks a row from its overflow popup. It then waits with settle until Room
 * and the coroutines have put the entry on screen. The picture tests read what the app hands out
 * through the shadow content resolver, the started chooser intent, the fragment manager and
 * SpUtils. The text test reads the system clipboard after the copy button.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.util.SpUtils;

import app.ui2.ShareImageFragment;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/** Share a day as a picture saved to the gallery, or as text copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    @Before
    public void freshDatabase() {
        // Drops the cached database singleton before each test, so the next access builds a fresh
        // one and no entry from an earlier test reaches the share screen.
        AppDatabase.instance = null;
    }

    /** Home "⋯" popup -> the row named by text. */
    static CommonActivity openFromPopup(MainActivity home, int text) {
        // The popup has to be open before its row can be found: getLatestPopupWindow returns the
        // window this click showed, and the row is matched by the localized text of the given
        // string resource.
        AppDriver.click(home.findViewById(R.id.ivMore));
        Application app = ApplicationProvider.getApplicationContext();
        AppDriver.click(PasscodeTest.row(shadowOf(app).getLatestPopupWindow().getContentView(), home.getString(text)));
        // AppDriver.next returns the activity that the row started, here the share screen.
        return AppDriver.next();
    }

    static MainActivity homeWithEntry() {
        // Seeds the entry at 9 o'clock on today's day of the month, so it belongs to the day the
        // home screen opens on.
        HomeTest.seed("s", "今天去了海边", HomeTest.at(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 9));
        return AppDriver.home();
    }

    /** Waits for Room and the coroutines, which answer on their own threads. */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all, and idles the main
        // looper each round so posted results land. On timeout it returns quietly and leaves the
        // failure to the caller's assertion.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppDriver.idle();
        }
    }

    @Test
    public void savingAsImageStoresAPictureInTheGallery() throws InterruptedException {
        MainActivity home = homeWithEntry();
        CommonActivity share = openFromPopup(home, R.string.share_image);
        // The entry's text showing inside the scroll view means the picture has been laid out with
        // the day's data.
        settle(() -> PasscodeTest.row(share.findViewById(R.id.scrollView), "今天去了海边") != null);
        // The gallery: the first picture the app inserts into MediaStore is written here.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Uri first = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ShadowContentResolver gallery = shadowOf(share.getContentResolver());
        // Registered before the click, so the bytes the save writes to that URI are kept in
        // picture.
        gallery.registerOutputStream(first, picture);

        AppDriver.click(share.findViewById(R.id.saveImage));
        // A non-empty stream means the app has finished writing; the wait covers encoding that
        // runs off the main thread.
        settle(() -> picture.size() > 0);

        // Exactly one insert is expected, so a second save would fail here.
        assertEquals(1, gallery.getInsertStatements().size());
        assertEquals("Shot from " + share.getString(R.string.app_name),
                gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DESCRIPTION));
        Bitmap image = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        assertNotNull(image);
        Set<Integer> colours = new HashSet<>();
        // Samples every fourth pixel in both directions; more than one colour shows a drawn
        // picture rather than a single flat fill.
        for (int y = 0; y < image.getHeight(); y += 4) {
            for (int x = 0; x < image.getWidth(); x += 4) colours.add(image.getPixel(x, y));
        }
        assertTrue(colours.size() > 1);
    }

    @Test
    public void copyingADayAsTextPutsItsEntryOnTheClipboard() throws InterruptedException {
        MainActivity home = homeWithEntry();
        CommonActivity share = openFromPopup(home, R.string.share_txt);
        View text = share.findViewById(R.id.shareText);
        // The text view is filled asynchronously; waiting on its contents keeps the copy from
        // taking an empty text.
        settle(() -> ((android.widget.TextView) text).getText().toString().contains("今天去了海边"));

        AppDriver.click(share.findViewById(R.id.copy));

        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip holds the copied text; contains is used because the shared
        // text may carry more than the entry.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("今天去了海边"));
    }

    /**
     * Share hands the saved picture to a chooser; the menu's QR switch is a pro option (a free user
     * gets the plans and the QR stays), and the dark theme redraws the picture in night mode.
     */
    @Test
    public void sharingOffersThePictureAndTheMenuSetsQrAndTheme() throws Exception {
        MainActivity home = homeWithEntry();
        CommonActivity share = openFromPopup(home, R.string.share_image);
        settle(() -> PasscodeTest.row(share.findViewById(R.id.scrollView), "今天去了海边") != null);
        Application app = ApplicationProvider.getApplicationContext();

        AppDriver.click(share.findViewById(R.id.shareImage));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its EXTRA_STREAM is the
        // picture's URI, which must use the app's own file provider authority and decode as a
        // bitmap through the resolver.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream)));

        // The share screen's first fragment is the picture fragment, and its child fragment
        // manager is where the pro offer is added.
        ShareImageFragment fragment = (ShareImageFragment) share.getSupportFragmentManager().getFragments().get(0);
        Menu menu = share.toolbar.getMenu();
        // Menu item 0 is the QR switch. For a free user it opens the account offer with source
        // "qr", tagged by its class name, and share_qr stays true (also true when never stored),
        // so the QR is still drawn.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        AppDriver.idle();
        assertEquals("qr", ((app.ui2.AccountFragment) fragment.getChildFragmentManager().findFragmentByTag(app.ui2.AccountFragment.class.getName())).source);
        assertTrue(SpUtils.get("share_qr", Boolean.TRUE));

        // Choosing the dark theme rebuilds the picture; its first child must then carry a
        // night-mode configuration, checked by masking uiMode with UI_MODE_NIGHT_MASK.
        menu.performIdentifierAction(R.id.theme_dark, 0);
        AppDriver.idle();
        View picture = ((ViewGroup) share.findViewById(R.id.scrollView)).getChildAt(0);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, picture.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
