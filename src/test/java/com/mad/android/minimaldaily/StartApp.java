/*
 * Launches the app as a launcher would: it resolves the launch intent's activity class by name and
 * runs it through Robolectric's full lifecycle on a 360 by 760 dp screen. After idling the main
 * looper it renders the main window into an ARGB bitmap. It then walks every window root known to
 * WindowManagerGlobal, prints each visible view tree and draws any other laid-out window centred
 * over a dimmed screen. The result is written as a PNG under target.
 */
package com.mad.android.minimaldaily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's runner, not a test (surefire leaves it out unless -Dtest=StartApp): starts the app
 * from its launcher intent as Android would, prints the views of every window and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast holds because the launch intent names an activity that the app
        // declares.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Idling lets posted work, such as a dialog shown after start, attach its window before
        // the drawing and listing.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            System.out.println("== window " + name);
            print(root, "  ");
            // The main decor view is already drawn. A root with zero width has not been laid out,
            // so it is printed but not drawn.
            if (root != screen && root.getWidth() > 0) {
                // A dialog: dimmed screen, the dialog centred over it.
                canvas.drawColor(0x99000000);
                canvas.save();
                // Centres the window; for example, a 1080 px wide screen and a 900 px wide dialog
                // give (1080 - 900) / 2 = 90 px across.
                canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
                // restore undoes the translate, so the next window is centred from the screen's
                // origin again.
                canvas.restore();
            }
        }
        // The path is relative to the working directory, and a target directory must exist there
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id that resources cannot name falls back to its hex value.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
