/*
 * Shows a web page in a WebView under a toolbar, taking the URL and title from the intent extras
 * that start() sets. If the URL extra is missing, it falls back to a fixed default URL, and a
 * missing title becomes an empty one. A HelpWebChromeClient gets the progress bar and the
 * activity. File-chooser results arrive in onActivityResult with request code 2333 and go to
 * handleFileChooserResult. That method hands the picked URIs to filePathCallback and then clears
 * it, so a result arriving while the field is null is dropped.
 */
package com.mad.android.minimaldaily.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.u1e81_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mad.android.minimaldaily.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseActivity;
import app.ui2.HelpWebChromeClient;
import app.ui2.InAppWebViewClient;

public final class HelpActivity extends BaseActivity {

	public static final int initialIndex = 0;
	public static final int navigator = initialIndex;
	public static final int selectedIndex = initialIndex;

	/**
	 * Opens url in this activity with title on the toolbar.
	 */
	public static void start(android.content.Context context, String url, String title) {
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		// An activity started from a context that is not an Activity, such as the application or a
		// service, must open in a new task, so the flag is added only in that case.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Callback waiting for the file chooser's answer; null means no request is pending, and
	 * handleFileChooserResult resets it to null after answering.
	 */
	public ValueCallback filePathCallback;

	@Override
	public final void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// 2333 is the request code of the web page's file chooser
		if (i == 2333) {
			try {
				ValueCallback valueCallback = this.filePathCallback;
				// No pending chooser request means there is nothing to answer, so the result is
				// ignored.
				if (valueCallback == null) {
					return;
				}
				if (intent != null && i2 == -1) {
					intent.getData();
				}
				if (this.filePathCallback != null) {
					handleFileChooserResult(i, i2, intent);
				}
			} catch (Exception unused2) {
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_help);
		WebView webView = (WebView) findViewById(R.id.webview);
		// The page gets JavaScript and DOM storage, since both are off by default in a WebView.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		String stringExtra = getIntent().getStringExtra("url");
		String str = stringExtra == null ? "https://support.qq.com/product/YOUR_PRODUCT_ID" : stringExtra;
		String stringExtra2 = getIntent().getStringExtra("title");
		if (stringExtra2 == null) {
			stringExtra2 = "";
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(stringExtra2);
		toolbar.setNavigationOnClickListener(new u1e81_2(11, this));
		InAppWebViewClient inAppWebViewClient = new InAppWebViewClient();
		LinearProgressIndicator progressIndicator = (LinearProgressIndicator) findViewById(R.id.progress);
		webView.setWebChromeClient(new HelpWebChromeClient(progressIndicator, this));
		webView.setWebViewClient(inAppWebViewClient);
		webView.loadUrl(str);
	}

	public final void handleFileChooserResult(int i, int i2, Intent intent) {
		Uri[] uriArr;
		try {
			if (i != 2333) {
				return;
			}
			ValueCallback valueCallback = this.filePathCallback;
			if (valueCallback == null) {
				return;
			}
			// -1 is Activity.RESULT_OK; a cancelled chooser or a missing intent delivers null,
			// which tells the web page that nothing was chosen.
			if (i2 != -1 || intent == null) {
				uriArr = null;
			} else {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				if (clipData != null) {
					// Multiple selection arrives as ClipData, one URI per item; for example, three
					// picked files give a three-element array.
					uriArr = new Uri[clipData.getItemCount()];
					int itemCount = clipData.getItemCount();
					for (int i3 = 0; i3 < itemCount; i3++) {
						uriArr[i3] = clipData.getItemAt(i3).getUri();
					}
				} else {
					uriArr = null;
				}
				// a single picked file replaces the clip data result
				if (dataString != null) {
					uriArr = new Uri[]{Uri.parse(dataString)};
				}
			}
			ValueCallback valueCallback2 = this.filePathCallback;
			// filePathCallback is read again here, after the early null check, so checkNotNull
			// guards this second read.
			Intrinsics.checkNotNull(valueCallback2);
			valueCallback2.onReceiveValue(uriArr);
			// The callback is cleared after one answer so the same request is not answered twice;
			// if an exception is thrown first, the catch leaves it set.
			this.filePathCallback = null;
		} catch (Exception unused2) {
		}
	}
}
