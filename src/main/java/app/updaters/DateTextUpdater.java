package app.updaters;

import android.widget.TextView;

import util.functions.UnaryFunction;

/**
 * Observer body that shows each value it receives as text (kind 7: the "no label" entry count).
 */
public final class DateTextUpdater implements UnaryFunction {
    public final int kind;
    public final TextView textView;

    public DateTextUpdater(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        this.textView.setText(String.valueOf(obj));
        return kotlin.Unit.INSTANCE;
    }
}
