/*
 * Focuses an EditText and opens the soft keyboard, either at once or after a delay queued on the
 * view's own message queue.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import app.util.ViewVisibilityUtils;

/**
 * Phase 1 waits 200 ms and then posts a phase 0 task, which focuses the field
 * and shows the keyboard.
 */
public final class FocusEditTextTask implements Runnable {
    public final int phase;
    public final EditText editText;

    public FocusEditTextTask(EditText editText) {
        this.phase = 0;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                View view = this.editText;
                view.requestFocus();
                ViewVisibilityUtils.showKeyboard(view);
                break;
            default:
                // postDelayed runs the new task later on the view's thread; the one-argument
                // constructor gives it phase 0, so it focuses rather than re-posting.
                this.editText.postDelayed(new FocusEditTextTask(this.editText), 200L);
                break;
        }
    }

    /**
     * Sets phase 1, so run re-posts instead of focusing; only the second EditText is stored and
     * used.
     */
    public FocusEditTextTask(EditText unusedText, EditText editText) {
        this.phase = 1;
        this.editText = editText;
    }
}
