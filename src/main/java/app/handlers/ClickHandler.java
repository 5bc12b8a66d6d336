package app.handlers;

import android.view.View;

import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import app.diary.ui.LabelItemDelegate;
import kotlin.jvm.functions.Function4;

/**
 * Row click of the label list in pick mode (kind 1): the clicked label becomes picked, and the
 * list is filtered again with the current search text, which moves the label into the checked
 * rows above the list.
 */
public final class ClickHandler implements Function4 {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        LabelManagerFragment fragment = (LabelManagerFragment) this.target;
        if (!(item instanceof LabelItemDelegate)) {
            return Boolean.FALSE;
        }
        String id = ((LabelItemDelegate) item).label.getId();
        if (!fragment.selectedLabelIds.contains(id)) {
            fragment.selectedLabelIds.add(id);
        }
        fragment.filterLabels(fragment.getBind().searchInput.getText().toString());
        return Boolean.TRUE;
    }
}
