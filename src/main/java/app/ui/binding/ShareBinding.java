/*
 * Binds a share layout made of a copy button and a text view under a ConstraintLayout root. bind
 * finds both by id. If either is absent, it throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class ShareBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final MaterialButton copyButton;
    public final TextView shareText;

    public ShareBinding(ConstraintLayout root, MaterialButton copyButton, TextView shareText) {
        this.root = root;
        this.copyButton = copyButton;
        this.shareText = shareText;
    }

    /**
     * The copy button is looked up before the share text. id tracks the lookup in progress, so the
     * exception always names the first view that was not found.
     */
    public static ShareBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.copy;
            MaterialButton copyButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
            if (copyButton != null) {
                id = R.id.shareText;
                TextView shareText = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (shareText != null) {
                    return new ShareBinding((ConstraintLayout) rootView, copyButton, shareText);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
