package listeners;

import android.content.Context;

import app.ui.listeners.LabelChipView;

/**
 * The tree's other name for the label chip (thin subclass of LabelChipView).
 */
public class LabelView extends LabelChipView {
    public LabelView(Context context) {
        super(context);
    }
}
