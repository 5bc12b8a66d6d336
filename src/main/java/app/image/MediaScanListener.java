/*
 * Forwards each finished media scan as a scan-file broadcast. When the scanner reports a file as
 * done, it builds an intent with that file's URI as data and sends it through the context given at
 * construction. kind picks the sending path and is fixed for each instance.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mad.android.minimaldaily.ui.ImageDetailActivity;

import app.ui2.Navigator;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Context context;

    public MediaScanListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Context context = this.context;
        // Both branches send the same intent. Kind 0 sends through any Context, while every other
        // value first casts the context to ImageDetailActivity, which throws ClassCastException
        // for any other kind of context.
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                context.sendBroadcast(intent);
                return;
            }
            default: {
                Navigator navigator = ImageDetailActivity.companion;
                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent2.setData(uri);
                ((ImageDetailActivity) context).sendBroadcast(intent2);
                return;
            }
        }
    }
}
