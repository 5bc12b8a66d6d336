/*
 * Binds a settings form for syncing with a server: URL, username and password inputs, a check icon
 * for each input, a sync button, a URL tip icon and a log text, all under a LinearLayout root.
 * bind looks up nine children one by one and throws on the first one missing. The constructor also
 * copies six of those references into second fields, so each input and check icon can be reached
 * under two names that point to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class SyncSettingsBinding implements BindingRoot {

    public final LinearLayout root;
    public final MaterialButton syncButton;
    public final ImageView checkPassword;
    public final ImageView checkUrl;
    public final ImageView checkUsername;
    public final TextInputEditText passwordInput;
    public final TextInputEditText urlInput;
    public final TextInputEditText usernameInput;
    public final ImageView fillUrlTip;
    public final TextView logInfo;

    /**
     * The check icons and the inputs each come in threes of the same type, so argument order
     * matters: password, URL, username for the icons, and the same order for the inputs.
     */
    public SyncSettingsBinding(LinearLayout root, MaterialButton syncButton, ImageView checkPassword, ImageView checkUrl, ImageView checkUsername, TextInputEditText passwordInput, TextInputEditText urlInput, TextInputEditText usernameInput, ImageView fillUrlTip, TextView logInfo) {
        this.root = root;
        this.syncButton = syncButton;
        this.checkPassword = checkPassword;
        this.checkUrl = checkUrl;
        this.checkUsername = checkUsername;
        this.passwordInput = passwordInput;
        this.urlInput = urlInput;
        this.usernameInput = usernameInput;
        this.fillUrlTip = fillUrlTip;
        this.logInfo = logInfo;
        // These alias assignments pass the same arguments again, so urlLayout == checkUrl and
        // editText == passwordInput hold for every instance. Java accepts them although the fields
        // are declared below, because each final field is assigned exactly once in the
        // constructor.
        this.urlLayout = checkUrl;
        this.usernameLayout = checkUsername;
        this.passwordLayout = checkPassword;
        this.editText = passwordInput;
        this.serverInput = urlInput;
        this.accountInput = usernameInput;
    }

    // The address and account fields under the names EditFieldClickListener uses.
    public final TextInputEditText serverInput;
    /**
     * Same object as usernameInput.
     */
    public final TextInputEditText accountInput;

    // The check icons and the password field under the names WebdavFragment's listeners use.
    public final ImageView urlLayout;
    /**
     * Same object as checkUsername.
     */
    public final ImageView usernameLayout;
    /**
     * Same object as checkPassword.
     */
    public final ImageView passwordLayout;
    /**
     * Refers to the password input; it is the same object as passwordInput.
     */
    public final TextInputEditText editText;

    /**
     * Nine lookups run in this order: btnSync, check_pwd, check_url, check_username, et_pwd,
     * et_url, et_username, fill_url_tip, logInfo. Each one runs only if every earlier one
     * succeeded, and id is set just before it, so the exception names the first absent view. For
     * example, a layout lacking et_url throws with that id, and et_username is never looked up.
     */
    public static SyncSettingsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSync;
            MaterialButton syncButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
            if (syncButton != null) {
                id = R.id.check_pwd;
                ImageView checkPassword = (ImageView) ViewFinder.findChildViewById(rootView, id);
                if (checkPassword != null) {
                    id = R.id.check_url;
                    ImageView checkUrl = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (checkUrl != null) {
                        id = R.id.check_username;
                        ImageView checkUsername = (ImageView) ViewFinder.findChildViewById(rootView, id);
                        if (checkUsername != null) {
                            id = R.id.et_pwd;
                            TextInputEditText passwordInput = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
                            if (passwordInput != null) {
                                id = R.id.et_url;
                                TextInputEditText urlInput = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
                                if (urlInput != null) {
                                    id = R.id.et_username;
                                    TextInputEditText usernameInput = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
                                    if (usernameInput != null) {
                                        id = R.id.fill_url_tip;
                                        ImageView fillUrlTip = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                        if (fillUrlTip != null) {
                                            id = R.id.logInfo;
                                            TextView logInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                            if (logInfo != null) {
                                                // The root is cast to LinearLayout only here, after
                                                // all nine children are found.
                                                return new SyncSettingsBinding((LinearLayout) rootView, syncButton, checkPassword, checkUrl, checkUsername, passwordInput, urlInput, usernameInput, fillUrlTip, logInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name for the id that failed.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
