/*
 * Robolectric tests of the diary editor opened from the home screen's "+". They write entries with
 * text, date, time, rating, emotion and pictures through the real pickers and popups, save through
 * the toolbar, and read the rows back off the main thread. Other tests check that a free user gets
 * the pro sheet instead of the editor or gallery, that camera photos and GIFs are added, and that
 * entries get distinct 32-digit hex ids. Each test starts on a new database because the instance
 * is static, and helpers poll conditions while idling the main looper.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.ui2.AccountFragment;
import app.ui2.EditDiaryFragment;
import per.wsj.library.AndRatingBar;

/** A new entry written in the editor and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** The database instance is static: each test starts on a new one in its own app's files. */
    @Before
    public void freshDatabase() {
        // Closing before dropping the reference keeps the previous test's connection from staying
        // open while a new instance is built.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /**
     * One entry filled through every picker and popup of the editor, saved, then found on its
     * day's page and checked field by field in the database.
     */
    @Test
    public void newEntryWithDateTimeRatingEmotionAndImagesIsSaved() throws Exception {
        MainActivity home = AppDriver.home();
        // Two images need the pro path (a free user may attach one); the start has checked the membership.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("isLimit", false).commit();
        // The home screen's main fragment sits in R.id.container; its pager turns by day.
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The pager index of today, so the entry dated three days back is expected on page today -
        // 3.
        int today = main.getBinding().daysPager.getCurrentItem();
        EditDiaryFragment editor = newEntry(home);
        CommonActivity activity = (CommonActivity) editor.requireActivity();

        editor.binding.contentInput.setText("去公园散步");
        // Date: three days ago, typed in the picker's text mode.
        Calendar day = Calendar.getInstance();
        // Three days before now; this same Calendar is used again as the day to query and to
        // compare DAY_OF_YEAR.
        day.add(Calendar.DAY_OF_MONTH, -3);
        // The date label opens a date picker dialog tagged date_picker in the editor's child
        // fragment manager.
        AppDriver.click(editor.binding.labelTwo);
        DialogFragment picker = (DialogFragment) editor.getChildFragmentManager().findFragmentByTag("date_picker");
        // The header toggle switches the picker to text input, so a date can be typed instead of
        // tapped on a calendar.
        AppDriver.click(picker.requireDialog().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle));
        EditText dateInput = findEditText(picker.requireDialog().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date));
        // Typed as MM/dd/yyyy with Locale.US, the pattern the picker's text field is expected to
        // parse here.
        dateInput.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime()));
        AppDriver.click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
        // Time: 08:30, typed in the time picker's keyboard mode.
        AppDriver.click(editor.binding.footer);
        // The footer opens a time picker tagged time_picker in the same child fragment manager.
        DialogFragment clock = (DialogFragment) editor.getChildFragmentManager().findFragmentByTag("time_picker");
        // Switches the clock face to keyboard entry, so hour and minute can be set as text.
        AppDriver.click(clock.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_mode_button));
        findEditText(clock.requireDialog().findViewById(com.google.android.material.R.id.material_hour_text_input)).setText("8");
        findEditText(clock.requireDialog().findViewById(com.google.android.material.R.id.material_minute_text_input)).setText("30");
        AppDriver.click(clock.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button));
        // Rating: three stars with the arrow key.
        AppDriver.click(editor.binding.iconFive);
        // The rating popup is the latest popup window; its rating bar carries R.id.rateView.
        AndRatingBar stars = popup().getContentView().findViewById(R.id.rateView);
        // Three right-arrow presses move the bar from zero to three stars, the rate asserted
        // below.
        for (int i = 0; i < 3; i++) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // Lets the rating change and the posted popup work run before the next popup opens.
        AppDriver.idle();
        // Emotion: the second emoji of the popup.
        AppDriver.click(editor.binding.iconThree);
        ViewGroup emotions = popup().getContentView().findViewById(R.id.emotions);
        // The tapped child is the one whose emoji the emotion assertion below expects.
        AppDriver.click(emotions.getChildAt(2));
        // Images: two from the gallery.
        AppDriver.click(editor.binding.iconOne);
        // Several picked images arrive as ClipData rather than in the intent's data, so both Uris
        // go into one clip.
        ClipData clip = ClipData.newRawUri("", image("a.png"));
        clip.addItem(new ClipData.Item(image("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // -1 is Activity.RESULT_OK, handed back to the gallery request the tap started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, picked);
        // Images are added asynchronously, so the test waits until the adapter holds both.
        waitFor(() -> editor.imageAdapter.getAdapterItemCount() == 2);

        // Done, the toolbar's action.
        editor.binding.toolbar.getMenu().performIdentifierAction(editor.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        // The activity finishing marks that the save has completed.
        waitFor(activity::isFinishing);
        // Home turns to that day's page, which lists the entry.
        waitFor(() -> main.getBinding().daysPager.getCurrentItem() == today - 3 && main.findDayFragment(today - 3) != null
                && titleShown(main.findDayFragment(today - 3).getBind().recyclerView, "去公园散步"));

        // Read back from the repository off the main thread for the day three days ago.
        List<Diary> saved = AppDriver.background(() -> AppIns.instance.getRepository().getDiariesOfDay(day.getTimeInMillis()));
        assertEquals(1, saved.size());
        Diary diary = saved.get(0);
        assertEquals("去公园散步", diary.getText());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(diary.getCreatedAt());
        // The date from the date picker and the 08:30 from the time picker must both end up in one
        // creation time.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(3, diary.getRate());
        assertEquals("\ud83d\ude06", diary.getEmotion());
        // Each stored path either exists as a file or resolves to one through getLocalImagePath.
        assertEquals(2, diary.getImages().size());
        for (String path : diary.getImages()) {
            assertTrue(path, new File(path).exists() || new File(app.image.AppUtils.getLocalImagePath(path)).exists());
        }
    }

    /** Entries without pictures each get their own id, so the second doesn't replace the first. */
    @Test
    public void twoEntriesWithoutPicturesAreBothKeptUnderTheirOwnIds() throws Exception {
        // Two entries written back to back without pictures must both be stored.
        MainActivity home = AppDriver.home();
        for (String text : new String[]{"第一次用这个日记本", "晚上又写了一篇"}) {
            EditDiaryFragment editor = newEntry(home);
            CommonActivity activity = (CommonActivity) editor.requireActivity();
            editor.binding.contentInput.setText(text);
            // The toolbar's first menu item is the save action.
            editor.binding.toolbar.getMenu().performIdentifierAction(editor.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
            waitFor(activity::isFinishing);
        }
        List<Diary> saved = AppDriver.background(() -> AppIns.instance.getRepository().getDiariesOfDay(System.currentTimeMillis()));
        assertEquals(2, saved.size());
        // Both ids must be 32 lowercase hex digits.
        assertTrue(saved.get(0).getId().matches("[0-9a-f]{32}") && saved.get(1).getId().matches("[0-9a-f]{32}"));
        // Equal ids would make the second save replace the first, leaving one row.
        assertTrue(!saved.get(0).getId().equals(saved.get(1).getId()));
    }

    @Test
    public void aFreeUserWithTenEntriesTodayGetsTheProSheetInsteadOfTheEditor() throws Exception {
        // Ten entries dated today are saved before the app starts, without clearing isLimit, so
        // the user stays free.
        for (int i = 0; i < 10; i++) {
            Diary diary = new Diary("第" + i + "篇");
            diary.setId("d" + i);
            // The lambda returns null so it is taken as a Callable, which AppDriver.background
            // requires.
            AppDriver.background(() -> {
                AppIns.instance.getRepository().saveDiary(diary);
                return null;
            });
        }
        MainActivity home = AppDriver.home();
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> main.findDayFragment(main.getBinding().daysPager.getCurrentItem()) != null
                && titleShown(main.findDayFragment(main.getBinding().daysPager.getCurrentItem()).getBind().recyclerView, "第0篇"));
        // With ten entries today, the "+" must show the pro sheet instead of opening the editor.
        AppDriver.click(main.getBinding().fab.binding.fab);
        // The sheet is the AccountFragment, added under its class name to the main fragment's
        // child manager.
        waitFor(() -> main.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName()) != null);
        // No activity may have started, which means the editor never opened.
        assertNull(shadowOf(home.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aFreeUserWithOneImageGetsTheProSheetInsteadOfTheGallery() throws Exception {
        // A free user may attach one picture; a second gallery tap must show the pro sheet
        // instead.
        MainActivity home = AppDriver.home();
        EditDiaryFragment editor = newEntry(home);
        CommonActivity activity = (CommonActivity) editor.requireActivity();
        AppDriver.click(editor.binding.iconOne);
        // One picked image comes back in the intent's data, not as ClipData.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(image("a.png")));
        waitFor(() -> editor.imageAdapter.getAdapterItemCount() == 1);

        // The second tap, with one image already attached.
        AppDriver.click(editor.binding.iconOne);
        assertNotNull(editor.getChildFragmentManager().findFragmentByTag(AccountFragment.class.getName()));
        // No picker was opened (the sheet may start its own screens).
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // The sheet may start screens of its own, so only a photo picker intent counts as failure.
        assertTrue(next == null || !MediaStore.ACTION_PICK_IMAGES.equals(next.intent.getAction()));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAdded() throws Exception {
        // The camera icon must start an image capture whose photo, written to the output Uri, is
        // added to the entry.
        MainActivity home = AppDriver.home();
        // Granting CAMERA up front lets the permission request succeed without a dialog, so the
        // capture starts straight away.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Reports a camera to the package manager.
        shadowOf(home.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        EditDiaryFragment editor = newEntry(home);
        CommonActivity activity = (CommonActivity) editor.requireActivity();

        AppDriver.click(editor.binding.iconNine);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // The tap must have started an ACTION_IMAGE_CAPTURE request.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes its photo through the app's file provider.
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A fixed seed writes the same pixels on every run; OR with 0xff000000 makes every pixel
        // fully opaque.
        java.util.Random noise = new java.util.Random(1);
        for (int i = 0; i < 64 * 64; i++) photo.setPixel(i % 64, i / 64, noise.nextInt() | 0xff000000);
        // The capture intent carries the output Uri in EXTRA_OUTPUT; the photo is written there as
        // the camera app would.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture result has no data intent; the photo is taken from the output Uri alone.
        shadowOf(activity).receiveResult(capture.intent, -1, null);
        waitFor(() -> editor.imageAdapter.getAdapterItemCount() == 1);
    }

    /** A picked GIF is kept as it is (a re-encoded copy would keep one frame). */
    @Test
    public void aPickedGifIsKeptAsItIs() throws Exception {
        // A GIF over the re-encoding size must be stored byte for byte.
        MainActivity home = AppDriver.home();
        EditDiaryFragment editor = newEntry(home);
        CommonActivity activity = (CommonActivity) editor.requireActivity();
        editor.binding.contentInput.setText("动图");
        // A 1x1 GIF with a comment block that takes it over 100 KiB, the size from which pictures
        // are re-encoded.
        byte[] small = java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");
        // Writes all but the last byte of the small image, then a comment block.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bytes.write(small, 0, small.length - 1);
        bytes.write(new byte[]{0x21, (byte) 0xFE});
        // 420 sub-blocks of a length byte 255 plus 255 bytes add 420 × 256 = 107520 bytes, over
        // the 102400 of 100 KiB.
        for (int i = 0; i < 420; i++) {
            bytes.write(255);
            bytes.write(new byte[255]);
        }
        // Closes the comment block with a zero and ends the image with 0x3B.
        bytes.write(new byte[]{0, 0x3B});
        byte[] gif = bytes.toByteArray();
        File picked = new File(home.getCacheDir(), "anim.gif");
        // The picked file lives in the cache and is handed back below as a file Uri.
        java.nio.file.Files.write(picked.toPath(), gif);
        AppDriver.click(editor.binding.iconOne);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> editor.imageAdapter.getAdapterItemCount() == 1);
        editor.binding.toolbar.getMenu().performIdentifierAction(editor.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        waitFor(activity::isFinishing);

        // The day's only entry, the one just saved.
        Diary diary = AppDriver.background(() -> AppIns.instance.getRepository().getDiariesOfDay(System.currentTimeMillis())).get(0);
        String path = diary.getImages().get(0);
        // The stored path may be the file itself or need getLocalImagePath, as in the first test.
        File kept = new File(path).exists() ? new File(path) : new File(app.image.AppUtils.getLocalImagePath(path));
        // Every byte must match, so any re-encoding would fail here.
        org.junit.Assert.assertArrayEquals(gif, java.nio.file.Files.readAllBytes(kept.toPath()));
    }

    /** The home screen's "+": the editor of a new entry. */
    static EditDiaryFragment newEntry(MainActivity home) throws InterruptedException {
        // Taps the "+" of the main fragment and returns the editor that the started activity
        // shows.
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppDriver.click(main.getBinding().fab.binding.fab);
        // The editor activity may start after posted work, so the test waits until a start is
        // queued before building it.
        waitFor(() -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
        CommonActivity activity = AppDriver.next();
        // The editor is taken as the first fragment of the new activity.
        return (EditDiaryFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Scans only the list's current child views for a tvTitle with exactly this text; rows not
     * laid out are not seen.
     */
    private static boolean titleShown(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && text.contentEquals(title.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The latest popup window shown in the application, which is the popup the last tap opened.
     */
    private static PopupWindow popup() {
        return shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
    }

    /**
     * Depth-first search that returns the first EditText found, the view itself included, or null
     * when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Writes a blank 40×30 PNG under this name in the cache, replacing any earlier file of that
     * name, and returns its file Uri.
     */
    private static Uri image(String name) throws Exception {
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Idles the main looper and sleeps 25 ms per round, up to 200 rounds (5 s), then fails if the
     * condition still does not hold.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppDriver.idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
