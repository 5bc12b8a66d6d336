package app.ui2;

import util.functions.UnaryFunction;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Pairs a position with a callback. As a date picker's positive-button listener it hands the
 * picked selection to the callback.
 */
public final class IndexedCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final UnaryFunction callback;
    public final int index;

    public IndexedCallback(int index, UnaryFunction callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.callback.invoke(selection);
    }
}
