package com.mad.android.minimaldaily.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mad.android.minimaldaily.R;

/**
 * Feedback entry of the settings screen. It opens HelpActivity without a url, which shows the
 * feedback page, and closes itself.
 */
public final class FeedbackActivity extends AppCompatActivity {
	public static final int navigator = 0;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		HelpActivity.start(this, null, getString(R.string.feedback));
		finish();
	}
}
