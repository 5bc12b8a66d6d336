/*
 * Keyboard action handler for the owning WebdavFragment's edit text. On Done it drops focus and
 * submits the input.
 */
package app.ui2;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WebdavFragment owner;

    public SearchEditorActionListener(WebdavFragment webdavFragment) {
        this.owner = webdavFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        boolean handled;
        // Only Done is consumed. Returning false for other actions leaves their default handling
        // to the TextView.
        if (i == EditorInfo.IME_ACTION_DONE) {
            WebdavFragment fragment = this.owner;
            fragment.getBinding().editText.clearFocus();
            u3597.u34ea_2.ᄓ(fragment.getBinding().editText);
            fragment.submitInput();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
