/*
 * Robolectric tests of backup through the Settings screen. The first seeds labels, entries and a
 * picture, exports them to a zip through the document picker, checks the zip's files, wipes the
 * data and imports it back. The second feeds a plain text file to the import and expects a
 * ZipException toast with the entry kept. Shared helpers start a fresh home screen, run repository
 * work on a throwaway thread, poll a condition while idling the main looper, read the latest toast
 * and open Settings through the overflow popup.
 */
package com.mad.android.minimaldaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import app.ui2.BackupDateSelectionFragment;
import app.ui2.BackupFileInfo;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.CommonActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipFile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Export a range to a zip from Settings, and import it back. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * Seeds labels L1 and L2 and entries d1 to d3 (d1 with a three-byte picture, d2 with a NULL
     * images column), then exports, checks the zip, clears everything, imports and checks that the
     * rows, the picture bytes and the NULL all come back.
     */
    @Test
    public void exportThenImport() throws Exception {
        MainActivity home = freshHome();
        File pictures = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The name matters: the zip is expected to hold this file as Pictures/d1_a.jpg.
        File image = new File(pictures, "d1_a.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Repository writes go through background because the database refuses the main thread.
        background(() -> {
            for (String id : new String[]{"L1", "L2"}) {
                Label label = new Label("标签" + id);
                label.setId(id);
                home.getRepository().saveLabel(label);
            }
            for (int i = 1; i <= 3; i++) {
                Diary diary = new Diary("第" + i + "篇");
                diary.setId("d" + i);
                diary.setLabelIds(Arrays.asList("L1"));
                // Only d1 points at the picture, so exactly one image file is expected in the zip.
                if (i == 1) diary.setImages(Arrays.asList(image.getPath()));
                home.getRepository().saveDiary(diary);
            }
        });

        // An entry from before the images column (migration 1 to 2) holds NULL there.
        SupportSQLiteDatabase db = AppDatabase.getInstance(home).getOpenHelper().getWritableDatabase();
        // The same db handle is queried again at the end to prove the NULL survives the round
        // trip.
        background(() -> db.execSQL("UPDATE entry SET images = NULL WHERE id = ?", new Object[]{"d2"}));

        // Settings > data export: the range of the entries, then Backup and a file to write to.
        CommonActivity settings = openSettings(home);
        // The preference screen is the fragment in R.id.container, so its preferences can be
        // clicked by key.
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        prefs.findPreference("data_export").performClick();
        // The data_export click starts a new activity, and next builds and resumes it.
        CommonActivity export = AppDriver.next();
        BackupDateSelectionFragment exporter = (BackupDateSelectionFragment) export.getSupportFragmentManager().findFragmentById(R.id.container);
        // The date range is only used once the view model has posted its first info, so the test
        // waits for proMessage to be non-null.
        await(() -> exporter.getViewModel().proMessage.getValue() != null);
        // The range: the date text opens the picker, which starts at the first entry's day; confirmed as it is.
        AppDriver.click(export.findViewById(R.id.datePicker));
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) export.getSupportFragmentManager().findFragmentByTag("date_range");
        AppDriver.click(picker.requireDialog().findViewById(R.id.confirm_button));
        // After the range is confirmed, the info must count all three seeded entries before Backup
        // is tapped.
        await(() -> ((BackupFileInfo) exporter.getViewModel().proMessage.getValue()).dairyCount == 3);
        AppDriver.click(export.findViewById(R.id.btnBackup));
        // The confirm dialog's positive button leads to the document-creation request checked
        // below.
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A file in the cache stands where the user would pick a place; the app writes the backup
        // to its Uri.
        File zip = new File(home.getCacheDir(), "backup.mdd");
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // Hands back RESULT_OK with the file Uri, as the system's create-document screen would.
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // The file-stats dialog closing marks the end of the write, so the zip is only read after
        // it.
        await(() -> !BackupDateSelectionFragment.getFileStats(exporter).isShowing());

        // Expects data.json with 3 entries under "entry" and 2 labels under "tag", info.json with
        // "from" set to "android", and the picture's three bytes.
        try (ZipFile file = new ZipFile(zip)) {
            JSONObject data = new JSONObject(new String(file.getInputStream(file.getEntry("data.json")).readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(3, data.getJSONArray("entry").length());
            assertEquals(2, data.getJSONArray("tag").length());
            assertEquals("android", new JSONObject(new String(file.getInputStream(file.getEntry("info.json")).readAllBytes(), StandardCharsets.UTF_8)).getString("from"));
            assertArrayEquals(new byte[]{1, 2, 3}, file.getInputStream(file.getEntry("Pictures/d1_a.jpg")).readAllBytes());
        }

        // All gone, then Settings > data import of that file.
        background(() -> AppDatabase.getInstance(home).clearAllTables());
        // Deleting the original means the bytes checked later can only come from the zip.
        image.delete();
        prefs.findPreference("data_import").performClick();
        // Import first asks for confirmation; its positive button opens the content picker.
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Success is reported only by the succ_import toast, so the test polls for that text.
        await(() -> home.getString(R.string.succ_import).equals(toast()));
        assertEquals(2, (int) io(() -> home.getRepository().getLabels().size()));

        // The three seeded entries are expected under today's date.
        List<Diary> back = io(() -> home.getRepository().getDiariesOfDay(System.currentTimeMillis()));
        assertEquals(3, back.size());
        Diary first = back.stream().filter(d -> d.getId().equals("d1")).findFirst().get();
        // d1's restored picture file must hold the same three bytes as before.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(first.firstImageFile().toPath()));
        // d2's images column must still be NULL after the import rather than an empty list.
        assertTrue(io(() -> {
            try (Cursor images = db.query("SELECT images FROM entry WHERE id = ?", new Object[]{"d2"})) {
                return images.moveToFirst() && images.isNull(0);
            }
        }));
    }

    /**
     * A file that is not a zip must fail the import, show the exception in a toast and leave the
     * existing entry in place.
     */
    @Test
    public void importOfAFileThatIsNoBackupFailsAndKeepsTheEntries() throws Exception {
        MainActivity home = freshHome();
        // One entry exists before the import so that its survival can be checked at the end.
        background(() -> home.getRepository().saveDiary(new Diary("留着")));
        File notes = new File(home.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "不是备份".getBytes(StandardCharsets.UTF_8));

        CommonActivity settings = openSettings(home);
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container)).findPreference("data_import").performClick();
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // The restore_tip toast may appear first, so the wait is for a different, non-null toast
        // text.
        await(() -> toast() != null && !toast().equals(home.getString(R.string.restore_tip)));
        // The toast is expected to start with the exception's class name; the message itself is
        // passed as the assertion text.
        assertTrue(toast(), toast().startsWith("java.util.zip.ZipException"));
        // The failed import must not have removed the one entry saved before it.
        assertEquals(1, io(() -> home.getRepository().getDiariesOfDay(System.currentTimeMillis())).size());
    }

    /**
     * The home screen on a new install. The database singleton is static and would outlive the
     * application (new for each test) with the rows of earlier tests: it is dropped first.
     */
    static MainActivity freshHome() {
        AppDatabase.instance = null;
        return AppDriver.home();
    }

    /** Runs the work off the main thread, as the app's own IO dispatcher would, and waits for it. */
    static <T> T io(Callable<T> work) throws Exception {
        // A new single-thread executor per call; shutdown in finally ends the thread even when get
        // throws, and a failure in the work surfaces as ExecutionException.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    static void background(Runnable work) throws Exception {
        // Executors.callable wraps the Runnable so that it shares io's wait-and-shutdown path,
        // with a null result.
        io(Executors.callable(work));
    }

    /** Lets the app's background work and the main looper run until done() holds (10 s at most). */
    static void await(Callable<Boolean> done) throws Exception {
        // Checks first, so a condition that already holds costs no sleep; after 100 rounds of 100
        // ms the final assertTrue fails the test.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        assertTrue(done.call());
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    static String toast() {
        // Null before any toast has been shown, which the await condition in the import-failure
        // test checks for.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    static CommonActivity openSettings(MainActivity home) {
        // The overflow icon opens a popup whose content view holds a group of menu items; its last
        // item is taken as Settings.
        AppDriver.click(home.findViewById(R.id.ivMore));
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        AppDriver.click(items.getChildAt(items.getChildCount() - 1));
        // The tapped item starts the Settings activity, which next builds and resumes.
        return AppDriver.next();
    }
}
