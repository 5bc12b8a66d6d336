package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.binding.SyncSettingsBinding;
import views.ViewVisibilityUtils;

/**
 * Text watcher of the WebDAV fields: kind 0 is the URL, 1 the username, and any other kind the
 * password. After each edit the field's check icon is shown while the field has focus and all three
 * fields are filled, and hidden otherwise.
 */
public final class FocusTextWatcher implements TextWatcher {
    public final WebdavFragment owner;
    public final int kind;

    public FocusTextWatcher(WebdavFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SyncSettingsBinding binding = owner.getBinding3();
        EditText field;
        View check;
        switch (kind) {
            case 0:
                field = binding.urlInput;
                check = binding.checkUrl;
                break;
            case 1:
                field = binding.usernameInput;
                check = binding.checkUsername;
                break;
            default:
                field = binding.passwordInput;
                check = binding.checkPassword;
                break;
        }
        if (field.hasFocus() && owner.isInputComplete()) {
            ViewVisibilityUtils.show(check);
        } else {
            ViewVisibilityUtils.hide(check);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
