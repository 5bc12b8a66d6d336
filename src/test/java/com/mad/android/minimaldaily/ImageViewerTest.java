package com.mad.android.minimaldaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.mad.android.minimaldaily.model.AppDatabase;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import java.io.InputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.AppUtils;

/** An entry's images open in the viewer, which saves one to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /** The database instance is static: each test starts on a new one in its own app's files. */
    @Before
    public void freshDatabase() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void tappedImageOpensAtItsPageAndSaveCopiesItToTheGallery() throws Exception {
        Diary diary = new Diary("看海");
        diary.setId("sea");
        diary.setImages(Arrays.asList(image("sea_1.png", 0xFF3366CC), image("sea_2.png", 0xFFCC6633)));
        // The editor's save, off the main thread as the app runs it.
        Thread save = new Thread(() -> AppIns.instance.getRepository().saveDiary(diary));
        save.start();
        save.join();

        MainActivity home = AppDriver.home();
        ImageDetailActivity viewer = open(home, 2, 1);
        assertEquals(1, viewer.getBinding().pager.getCurrentItem());
        assertEquals("2/2", String.valueOf(viewer.getBinding().toolBar.getTitle()));

        // Save, the toolbar's action: a copy of the shown image goes into the gallery.
        viewer.getBinding().toolBar.getMenu().performIdentifierAction(viewer.getBinding().toolBar.getMenu().getItem(0).getItemId(), 0);
        AppDriver.idle();
        ContentResolver resolver = viewer.getContentResolver();
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            Uri copy = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = resolver.openInputStream(copy)) {
                assertArrayEquals(Files.readAllBytes(new File(AppUtils.getLocalImagePath("sea_2.png")).toPath()), in.readAllBytes());
            }
        }
        // A swipe back to the first image renames the page.
        viewer.getBinding().pager.setCurrentItem(0);
        AppDriver.idle();
        assertEquals("1/2", String.valueOf(viewer.getBinding().toolBar.getTitle()));
    }

    /** A GIF shows in the plain image view (animated by Glide), not in the scaling one. */
    @Test
    public void aGifShowsInThePlainImageView() throws Exception {
        Diary diary = new Diary("动图");
        diary.setId("gif");
        diary.setImages(Arrays.asList("anim.gif"));
        // A 1x1 GIF: it starts with "GIF8" and ends with ';', which is what the viewer checks.
        File gif = new File(AppUtils.getLocalImagePath("anim.gif"));
        gif.getParentFile().mkdirs();
        Files.write(gif.toPath(), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        AppDriver.background(() -> {
            AppIns.instance.getRepository().saveDiary(diary);
            return null;
        });
        ImageDetailActivity viewer = open(AppDriver.home(), 1, 0);
        EditorTest.waitFor(() -> viewer.findViewById(R.id.gifView) != null && viewer.findViewById(R.id.gifView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, viewer.findViewById(R.id.image).getVisibility());
    }

    /** Home, once its day list shows the entry's images: taps image `index` and opens the viewer. */
    private static ImageDetailActivity open(MainActivity home, int images, int index) throws InterruptedException {
        GridImagesLayout grid = null;
        for (int i = 0; i < 200 && (grid == null || grid.getChildCount() < images); i++) {
            AppDriver.idle();
            Thread.sleep(25);
            grid = find(home.getWindow().getDecorView(), GridImagesLayout.class);
        }
        AppDriver.click(grid.getChildAt(index));
        return AppDriver.next();
    }

    /** Writes a small picture into the app's image folder and returns the name an entry keeps. */
    private static String image(String name, int color) throws Exception {
        File file = new File(AppUtils.getLocalImagePath(name));
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return name;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
