package com.mad.android.minimaldaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.AppUtils;

/** Issue 14: an entry's images open in the viewer, which saves one to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void tappedImageOpensAtItsPageAndSaveCopiesItToTheGallery() throws Exception {
        Diary diary = new Diary("看海");
        diary.setId("sea");
        diary.setImages(Arrays.asList(image("sea_1.png", 0xFF3366CC), image("sea_2.png", 0xFFCC6633)));
        AppIns.instance.getRepository().saveDiary(diary);

        MainActivity home = AppDriver.home();
        GridImagesLayout grid = find(home.getWindow().getDecorView(), GridImagesLayout.class);
        AppDriver.click(grid.getChildAt(1));
        ImageDetailActivity viewer = AppDriver.next();
        assertEquals(1, viewer.getBinding().pager.getCurrentItem());
        assertEquals("2/2", String.valueOf(viewer.getBinding().toolBar.getTitle()));

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(viewer.getContentResolver()).setNextDatabaseIdForInserts(7);
        shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/8"), gallery);
        viewer.getBinding().toolBar.getMenu().performIdentifierAction(viewer.getBinding().toolBar.getMenu().getItem(0).getItemId(), 0);
        AppDriver.idle();
        assertEquals("sea_2.png", shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertArrayEquals(Files.readAllBytes(new File(AppUtils.getLocalImagePath("sea_2.png")).toPath()), gallery.toByteArray());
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
