/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view that
 * asked for it, and returning true marks the load as handled by this client.
 */
package app.ui2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import internal.Intrinsics;

public final class InAppWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.shouldOverrideUrlLoading(view, url);
        view.loadUrl(url);
        return true;
    }
}
