/*
 * Connects a help page's WebView to the activity's progress bar and image picker. Page-load
 * progress drives the bar's visibility and value. A page's file-input request is handled by
 * storing the WebView callback on HelpActivity and opening a system chooser limited to openable
 * images.
 */
package app.ui2;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mad.android.minimaldaily.ui.HelpActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HelpWebChromeClient extends WebChromeClient {
    public final HelpActivity activity;
    public final LinearProgressIndicator progressIndicator;

    public HelpWebChromeClient(LinearProgressIndicator linearProgressIndicator, HelpActivity helpActivity) {
        this.progressIndicator = linearProgressIndicator;
        this.activity = helpActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        LinearProgressIndicator linearProgressIndicator = this.progressIndicator;
        try {
            // At 100 the bar is hidden with GONE (8); any other value shows it with VISIBLE (0)
            // and sets it, so 45 shows the bar at 45. Failures are ignored so that the superclass
            // call still runs.
            if (i == 100) {
                linearProgressIndicator.setVisibility(8);
            } else {
                linearProgressIndicator.setVisibility(0);
                linearProgressIndicator.setProgress(i);
            }
        } catch (Exception unused) {
        }
        super.onProgressChanged(webView, i);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
        HelpActivity helpActivity = this.activity;
        // The callback is stored before the intent starts, so it is already on the activity when
        // the chooser result arrives.
        helpActivity.filePathCallback = valueCallback;
        helpActivity.getClass();
        try {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            Intent createChooser = Intent.createChooser(intent, "Image Chooser");
            Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
            // The chooser result returns to the activity under request code 2333.
            helpActivity.startActivityForResult(createChooser, 2333);
            return true;
        } catch (Exception unused) {
            // true is returned even if launching fails, which tells the WebView the request was
            // taken over.
            return true;
        }
    }
}
