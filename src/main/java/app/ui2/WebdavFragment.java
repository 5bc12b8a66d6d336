/*
 * Settings screen for WebDAV sync. It loads the saved url, username and password into three
 * inputs, wires listeners for focus, edits and check buttons, and keeps a timestamped log of sync
 * progress. Sync events reach handleSyncStatus through a subscriber registered in onViewCreated
 * and unregistered in onDestroyView. Each event updates the syncing flag and appends its message
 * to the log. startStatusPolling launches WebDavSaveLambda unless a sync is running. configChanged
 * compares the inputs with lastConfig, which onViewCreated seeds from the saved values.
 */
package app.ui2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.daily.ViewBindingFactory;
import app.image.AppUtils;
import app.image.SyncStatusEvent;
import app.ui.binding.SyncSettingsBinding;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WebdavFragment extends BaseLayoutFragment {

    /**
     * Holds one property reference, for "binding", which getBinding3 passes to the delegate so it
     * knows which property it serves.
     */
    public static final u1994.u3d24_2[] propertyRefs;

    static {
        u4360.u1660_2 bindingProperty = new u4360.u1660_2(WebdavFragment
                .class, "binding", "getBinding()Lcom/mad/android/minimaldaily/databinding/FragmentWebdavBinding;");
        u4360.u3c44_2.ᓴ.getClass();
        propertyRefs = new u1994.u3d24_2[]{bindingProperty};
    }


    // The same property references under the name ToolbarMenuClickListener reads.
    public static final u1994.u3d24_2[] $$delegatedProperties = propertyRefs;

    /**
     * Delegate that getBinding3 asks for the SyncSettingsBinding. It is built with
     * ViewBindingFactory(20).
     */
    public final u885.u1113_2 bindingDelegate;

    /**
     * Set by a "SYNC_STATUS_START" event and cleared by "SYNC_STATUS_FINISH". While it is true,
     * startStatusPolling launches nothing.
     */
    public boolean syncing;

    public final int layoutRes;

    public final SimpleDateFormat httpDateFormat;

    /**
     * The url, username and password last seen by configChanged, joined into one string. It starts
     * empty, so the first config that passes the check there counts as changed.
     */
    public String lastConfig;

    /**
     * Month, day and time in the device locale, used as the prefix of each log line.
     */
    public final SimpleDateFormat logTimeFormat;

    public WebdavFragment() {
        this.bindingDelegate = new u422c.u14f4_2(2, new ViewBindingFactory(20));
        androidx.lifecycle.u885_2 ownerProducer = new androidx.lifecycle.u885_2(25, this);
        u3fa6.u2d83_2.ს(new androidx.lifecycle.u885_2(26, ownerProducer));
        u4360.u3c44_2.ᓴ(MainViewModel.class);
        this.layoutRes = R.layout.fragment_webdav;
        this.httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        this.lastConfig = "";
        this.logTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
    }

    public final SyncSettingsBinding getBinding3() {
        u1994.u3d24_2 property = propertyRefs[0];
        return (SyncSettingsBinding) bindingDelegate.Ỉ(this, property);
    }

    // The binding under the name the field listeners use.
    public final SyncSettingsBinding getBinding() {
        return getBinding3();
    }

    // Submitting the form (IME Done on the password) checks the connection again.
    public final void submitInput() {
        startStatusPolling();
    }

    /**
     * Returns false as soon as the url or username is null or 㩍-style check 㴓 holds for it. The
     * password check alone then decides true, so all three must pass.
     */
    public final boolean isInputComplete() {
        Editable urlText = getBinding3().urlInput.getText();
        boolean complete = false;
        if (urlText != null) {
            if (u30e0.u2d83_2.㴓(urlText)) {
                return false;
            }
        } else {
            return false;
        }

        Editable usernameText = getBinding3().usernameInput.getText();
        if (usernameText != null) {
            if (u30e0.u2d83_2.㴓(usernameText)) {
                return false;
            }
        } else {
            return false;
        }

        Editable passwordText = getBinding3().passwordInput.getText();
        if (passwordText != null) {
            if (!u30e0.u2d83_2.㴓(passwordText)) {
                complete = true;
            }
        }

        return complete;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so handleSyncStatus only receives
        // events while the view and its binding exist.
        AppUtils.registerSubscriber(this);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setTitle(this.getString(R.string.setting_data_cloud));
        }

        FragmentActivity host = this.getActivity();
        CommonActivity commonActivity;
        if (host instanceof CommonActivity) {
            commonActivity = (CommonActivity) host;
        } else {
            commonActivity = null;
        }

        if (commonActivity != null) {
            Toolbar toolbar = commonActivity.toolbar;
            if (toolbar != null) {
                // setShowAsAction(2) is SHOW_AS_ACTION_ALWAYS, which keeps the help item on the
                // toolbar instead of in the overflow menu.
                toolbar.getMenu().add(toolbar.getContext().getString(R.string.webdav_help))
                        .setOnMenuItemClickListener(new ToolbarMenuClickListener(2, toolbar)).setShowAsAction(2);
            }
        }

        SyncSettingsBinding binding = this.getBinding3();
        // Lets the log TextView scroll as appendLog adds lines.
        binding.logInfo.setMovementMethod(new ScrollingMovementMethod());
        String url = SpUtils.get("webdav_url", "");
        String username = SpUtils.get("webdav_username", "");
        String password = SpUtils.get("webdav_pwd", "");
        // The saved values are set before any text watcher is added below, so loading them does
        // not trigger FocusTextWatcher.
        binding.urlInput.setText(url);
        binding.usernameInput.setText(username);
        binding.passwordInput.setText(password);
        // The return value is ignored. The call only seeds lastConfig with the loaded values, so
        // later edits are compared with what was saved.
        this.configChanged();
        // Runs the same launch as submitInput once when the screen opens.
        this.startStatusPolling();
        binding.fillUrlTip.setOnClickListener(new EditFieldClickListener(this, 0));
        binding.urlInput.setOnFocusChangeListener(new WebDavFocusListener(this, 0));
        binding.usernameInput.setOnFocusChangeListener(new WebDavFocusListener(this, 1));
        binding.passwordInput.setOnFocusChangeListener(new WebDavFocusListener(this, 2));
        binding.passwordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.urlInput.addTextChangedListener(new FocusTextWatcher(this, 0));
        binding.usernameInput.addTextChangedListener(new FocusTextWatcher(this, 1));
        binding.passwordInput.addTextChangedListener(new FocusTextWatcher(this, 2));
        binding.checkUrl.setOnClickListener(new EditFieldClickListener(this, 1));
        binding.checkUsername.setOnClickListener(new EditFieldClickListener(this, 2));
        binding.checkPassword.setOnClickListener(new EditFieldClickListener(this, 3));
        binding.syncButton.setOnClickListener(new MenuClickListener(2));
    }

    // Returns true when the entered url, username and password differ from the last remembered ones
    public final boolean configChanged() {
        // The three results are joined with no separator. Example: if lastConfig already equals
        // the joined string, the method returns false and keeps it.
        String config = u30e0.u2d83_2.䋰(String.valueOf(this.getBinding3().urlInput.getText())).toString()
                + u30e0.u2d83_2.䋰(String.valueOf(this.getBinding3().usernameInput.getText())).toString()
                + u30e0.u2d83_2.䋰(String.valueOf(this.getBinding3().passwordInput.getText())).toString();
        // lastConfig is replaced only when the joined string passes the 㴓 check and differs from
        // it. Otherwise nothing changes and the method returns false.
        if (!u30e0.u2d83_2.㴓(config) && !u4360.u3a4d_2.ᓴ(this.lastConfig, config)) {
            this.lastConfig = config;
            return true;
        }

        return false;
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so appendLog can touch the binding
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleSyncStatus(SyncStatusEvent event) {
        u4360.u3a4d_2.ᗧ(event, "event");
        String status = event.status;
        // Other statuses leave syncing unchanged, but their message is still logged.
        if (u4360.u3a4d_2.ᓴ(status, "SYNC_STATUS_START")) {
            this.syncing = true;
        } else if (u4360.u3a4d_2.ᓴ(status, "SYNC_STATUS_FINISH")) {
            this.syncing = false;
        }

        String message = event.message;
        // A null message adds nothing to the log.
        if (message != null) {
            this.appendLog(message);
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppUtils.unregisterSubscriber(this);
    }

    public final void appendLog(String info) {
        u4360.u3a4d_2.ᗧ(info, "info");
        if (!u30e0.u2d83_2.㴓(info)) {
            // The exact text "clear" empties the log instead of being logged. Any other text is
            // added as "\n[MM-dd HH:mm:ss]: text", so each entry starts on a new line.
            if ("clear".equals(info)) {
                getBinding3().logInfo.setText("");
            } else {
                getBinding3().logInfo.append("\n[" + this.logTimeFormat.format(new Date()) + "]: " + info);
            }
        }
    }

    public final void startStatusPolling() {
        if (!this.syncing) {
            // Each call made while no sync is running starts a new WebDavSaveLambda, which runs
            // once the fragment is at least in the CREATED state.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new WebDavSaveLambda(this, null));
        }
    }
}
