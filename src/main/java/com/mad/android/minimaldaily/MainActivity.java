/*
 * Launches the app. onCreate places the home fragment and shows the privacy prompt while
 * "show_privacy" is true. On a fresh start it asks for the passcode when one is stored, saves the
 * install key on the IO dispatcher and fetches the version record on a separate thread. Widget
 * intents are handled after creation and on later deliveries, and onStop runs TaskRunnable kind
 * 13.
 */
package com.mad.android.minimaldaily;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.TaskRunnable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.ui.MainFragment;
import com.mad.android.minimaldaily.ui.PasscodeActivity;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.daily.DisplayOptionsViewModel;
import app.daily.FetchVersionContinuation;
import app.daily.SaveKeyContinuation;
import app.image.AppUtils;
import app.ui2.ResultUtils;
import app.ui2.UpdateDialogFragment;
import editor.EditorLauncher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.daily.PrivacyClickListener;
import app.ui2.PrivacyDialogFragment;

/**
 * The launcher: hosts the home screen (MainFragment) and, until the user accepts it, the privacy
 * prompt.
 */
public final class MainActivity extends AppCompatActivity {
    public static int initTrigger;

    /**
     * Kept so that dismissPrivacy can close the prompt; it is null once the prompt is dismissed or
     * when no prompt was needed.
     */
    public PrivacyDialogFragment privacyDialog;

    // While a passcode is stored, the app is shown only after it is entered.
    private final ActivityResultLauncher<Intent> unlock = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any result other than RESULT_OK, such as backing out of the passcode screen,
                // closes the app.
                if (result.getResultCode() != RESULT_OK) finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first creation: after recreation the fragment manager restores the existing
        // MainFragment, and a new replace would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MainFragment()).commit();
        }
        if ((Boolean) SpUtils.get("show_privacy", true)) {
            // After recreation the dialog is restored by its tag, so it is looked up first; its
            // callback fields are not saved with it and are set again below.
            privacyDialog = (PrivacyDialogFragment) getSupportFragmentManager().findFragmentByTag("privacy");
            boolean restored = privacyDialog != null;
            if (!restored) privacyDialog = new PrivacyDialogFragment();
            privacyDialog.okCallback = new PrivacyClickListener(this, 0);
            privacyDialog.cancelCallback = new PrivacyClickListener(this, 1);
            // Not cancelable, so back or an outside tap cannot dismiss the prompt.
            privacyDialog.setCancelable(false);
            if (!restored) privacyDialog.show(getSupportFragmentManager(), "privacy");
        }
        // With no passcode stored the default "" is returned and nothing launches; the null check
        // keeps a recreation from asking again.
        if (savedInstanceState == null && !((String) SpUtils.get("passcode", "")).isEmpty()) {
            unlock.launch(new Intent(this, PasscodeActivity.class).putExtra("passcodeType", 1));
        }
        // This runs in the activity's lifecycle scope, so the work is cancelled if the activity is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveKeyContinuation(this, null));
        // runBlocking would stall the main thread, so the fetch runs on its own thread and posts
        // the result back through runOnUiThread.
        new Thread(() -> {
            try {
                Object version = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchVersionContinuation(2, null));
                runOnUiThread(() -> showUpdate((ResultUtils) version));
            } catch (InterruptedException ignored) {
            }
        }).start();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Once the home's day pages exist, so their first page (today) does not replace the day asked for.
        if (savedInstanceState == null) handleAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the old intent here, so the new one is passed directly.
        handleAction(intent);
    }

    // The widgets' actions: a new entry, or the day of the tapped entry.
    private void handleAction(Intent intent) {
        if ("com.mad.android.minimaldaily.ACTION_NEW_DIARY".equals(intent.getAction())) {
            EditorLauncher.start(this, null, 0L, 6);
        } else if ("ACTION_SELECT_TIME".equals(intent.getAction())) {
            // The extra holds the time in milliseconds as decimal text; Long.valueOf throws
            // NumberFormatException on text that is not a number.
            String time = intent.getStringExtra("KEY_DIARY_ID");
            if (time != null) getViewModel().nowTrigger.setValue(Long.valueOf(time));
            Fragment home = getSupportFragmentManager().findFragmentById(R.id.container);
            // Skipped when the container holds another fragment or the home has no view yet.
            if (time != null && home instanceof MainFragment && home.getView() != null) ((MainFragment) home).refreshDiaries();
        }
    }

    /** Shows the update sheet when the version record names a newer version than this one. */
    public final void showUpdate(ResultUtils version) {
        // For example, a record with versionCode 12 against VERSION_CODE 10 shows the sheet; an
        // equal or lower code, a null record or a finishing activity shows nothing.
        if (version != null && version.versionCode > BuildConfig.VERSION_CODE && !isFinishing()) {
            UpdateDialogFragment dialog = new UpdateDialogFragment();
            dialog.version = version;
            // The result can arrive after onSaveInstanceState, where a plain commit would throw
            // IllegalStateException.
            getSupportFragmentManager().beginTransaction().add(dialog, "update").commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The home-screen widgets show what was written meanwhile.
        new TaskRunnable(13, this).run();
    }

    /** The install's key, stored as "key" by SaveKeyContinuation. */
    public static String computeKey(MainActivity activity, MainActivity context) {
        // The key is derived only from the package name, through AppUtils.md5Hex.
        return AppUtils.md5Hex(context.getPackageName());
    }

    /** Called once the privacy prompt is accepted. */
    public final void dismissPrivacy() {
        // isAdded skips a dialog that was never shown or is already removed; the state-loss
        // variant can run after onSaveInstanceState.
        if (privacyDialog != null && privacyDialog.isAdded()) {
            privacyDialog.dismissAllowingStateLoss();
        }
        privacyDialog = null;
    }

    public final MainViewModel getViewModel() {
        // A new provider is built on each call, but the store is the activity's, so the same
        // MainViewModel comes back until the activity finishes for good.
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    public final DisplayOptionsViewModel getDisplayOptions() {
        return new ViewModelProvider(this).get(DisplayOptionsViewModel.class);
    }

    public final DiaryRepository getRepository() {
        // The repository belongs to the application-wide AppIns instance, not to this activity.
        return AppIns.instance.getRepository();
    }
}
