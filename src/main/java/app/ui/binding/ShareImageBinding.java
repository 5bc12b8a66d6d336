/*
 * Binds a layout with save and share buttons around a NestedScrollView, all under a
 * ConstraintLayout root. bind resolves the three children by id in order and returns a binding
 * only when all of them exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.mad.android.minimaldaily.R;

import views.ViewFinder;
import core.BindingRoot;

public final class ShareImageBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final NestedScrollView scrollView;
    public final MaterialButton shareButton;

    public ShareImageBinding(ConstraintLayout root, MaterialButton saveButton, NestedScrollView scrollView, MaterialButton shareButton) {
        this.root = root;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
    }

    /**
     * The order is saveImage, scrollView, shareImage. If the save button is missing, id is still
     * R.id.saveImage when the block ends, so the other two are never looked up and the message
     * names saveImage.
     */
    public static ShareImageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.saveImage;
            MaterialButton saveButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
            if (saveButton != null) {
                id = R.id.scrollView;
                NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = R.id.shareImage;
                    MaterialButton shareButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        // Both buttons are MaterialButtons, so putting them in the wrong argument
                        // slot would still compile; saveButton comes first here and shareButton
                        // last.
                        return new ShareImageBinding((ConstraintLayout) rootView, saveButton, scrollView, shareButton);
                    }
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
