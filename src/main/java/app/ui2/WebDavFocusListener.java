/*
 * Focus handler for the three WebDAV fields of WebdavFragment, one instance per field chosen by
 * kind: 0 for the url, 1 for the username, any other kind for the password. When a field loses
 * focus and the owner reports changed settings, its trimmed text is saved under that field's own
 * preference key. Each call also shows the field's layout only while it has focus and the owner's
 * input is complete, and hides it otherwise.
 */
package app.ui2;

import android.view.View;

import app.view.ViewVisibilityUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import kotlin.text.StringsKt;

public final class WebDavFocusListener implements android.view.View.OnFocusChangeListener {
    public final int kind;

    public final WebdavFragment owner;

    public WebDavFocusListener(WebdavFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                if (!hasFocus && this.owner.configChanged()) {
                    SpUtils.save("webdav_url", StringsKt.trim(String.valueOf(this.owner.getBinding().urlInput.getText())).toString());
                }
                // Example: gaining focus with incomplete input hides urlLayout, and losing focus
                // hides it whatever the input.
                if (hasFocus && this.owner.isInputComplete()) {
                    ViewVisibilityUtils.show(this.owner.getBinding().urlLayout);
                } else {
                    ViewVisibilityUtils.hide(this.owner.getBinding().urlLayout);
                }
                return;
            }
            case 1: {
                if (!hasFocus && this.owner.configChanged()) {
                    SpUtils.save("webdav_username", StringsKt.trim(String.valueOf(this.owner.getBinding().usernameInput.getText())).toString());
                }
                if (hasFocus && this.owner.isInputComplete()) {
                    ViewVisibilityUtils.show(this.owner.getBinding().usernameLayout);
                } else {
                    ViewVisibilityUtils.hide(this.owner.getBinding().usernameLayout);
                }
                return;
            }
            // Every kind other than 0 and 1 lands here and writes the password key.
            default: {
                if (!hasFocus && this.owner.configChanged()) {
                    SpUtils.save(
                        "webdav_pwd",
                        StringsKt.trim(String.valueOf(this.owner.getBinding().passwordInput.getText())).toString()
                    );
                }
                if (hasFocus && this.owner.isInputComplete()) {
                    ViewVisibilityUtils.show(this.owner.getBinding().passwordLayout);
                } else {
                    ViewVisibilityUtils.hide(this.owner.getBinding().passwordLayout);
                }
                return;
            }
        }
    }
}
