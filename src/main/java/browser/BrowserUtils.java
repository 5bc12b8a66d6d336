/*
 * Static helpers: openUrl fires an ACTION_VIEW intent for the URL, countChars defers to textutil's
 * width measure, and readBytes reads a stream to its end through Kotlin.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens web pages in the user's browser.
 */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no activity can handle the intent, startActivity throws; the error is printed and the
        // method returns normally.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** countChars = the display width textutil.BrowserUtils.textWidth (thin, LabelManagerClickListener). */
    public static int countChars(String text) {
        return textutil.BrowserUtils.INSTANCE.textWidth(text);
    }

    /** Kotlin's InputStream.readBytes() (Amd). */
    public static byte[] readBytes(InputStream input) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }
}
