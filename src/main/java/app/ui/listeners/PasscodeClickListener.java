/*
 * Connects passcode keypad buttons to a PasscodeView. Type 0 erases the last entered digit dot,
 * and any other type triggers the view's action.
 */
package app.ui.listeners;

import android.view.View;

import com.mad.android.minimaldaily.ui.view.PasscodeView;

public final class PasscodeClickListener implements View.OnClickListener {

    public final PasscodeView passcodeView;
    public final int type;

    public PasscodeClickListener(PasscodeView passcodeView, int type) {
        this.type = type;
        this.passcodeView = passcodeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int childCount = this.passcodeView.dotsLayout.getChildCount();
                // Removes the last dot child, so three dots become two. With no dots the click
                // does nothing, so repeated taps never go below empty.
                if (childCount > 0) {
                    this.passcodeView.dotsLayout.removeViewAt(childCount - 1);
                    return;
                }
                return;
            default:
                int passcodeLength = PasscodeView.PASSCODE_LENGTH;
                this.passcodeView.onActionClick();
                return;
        }
    }
}
