/*
 * Opens the label detail screen for the clicked label's id.
 */
package app.diary.ui;

import android.content.Context;
import android.view.View;

import com.mad.android.minimaldaily.model.Label;

import app.ui2.Navigator;

public final class TagClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The label's id is read at click time, not when the listener is built.
     */
    public final Label label;

    public TagClickListener(Label label, int i) {
        this.action = i;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same navigation, so the action value does not change the result.
        switch (this.action) {
            case 0:
                Context context = view.getContext();
                Navigator.openLabelDetail(context, this.label.getId());
                return;
            default:
                Context context2 = view.getContext();
                Navigator.openLabelDetail(context2, this.label.getId());
                return;
        }
    }
}
