/*
 * Refreshes one row of the label manager's edit list after a label changes. apply2 receives the
 * changed label and its text and checks that both are non-null. It then searches the fragment's
 * labelEditItems for the row whose label id matches the label given to the constructor, and tells
 * the edit adapter that this row changed.
 */
package app.ui2;

import adapters.AdapterItem;
import app.diary.ui.LabelEditDelegate;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import lang.UnitValue;
import recycler.ItemListAdapter;
import runtime.RuntimeChecks;
import util.functions.BiFunction;

import java.util.Iterator;

public final class LabelChangeHandler implements BiFunction {
    public final LabelManagerFragment fragment;
    public final Label label;

    @Override
    public final Object apply2(Object first, Object second) {
        Label label = (Label) first;
        String text = (String) second;
        Navigator companion = LabelManagerFragment.companion;
        // The arguments are only null-checked; the row is found through the constructor's label,
        // not the label passed in.
        RuntimeChecks.requireParam(label, "<unused var>");
        RuntimeChecks.requireParam(text, "<unused var>");
        LabelManagerFragment f = this.fragment;
        AdapterItem labelEditItems = f.labelEditItems;

        if (labelEditItems == null) {
            RuntimeChecks.throwUninitialized("labelEditItems");
            throw null;
        } else {
            Iterator iterator = labelEditItems.getItemList().getItems().iterator();
            int position = 0;

            // A linear search that yields the index of the first matching row, or -1 when no row
            // matches. Example: rows with ids a, b and c and a constructor label with id b give
            // position 1.
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }

                LabelEditDelegate item = (LabelEditDelegate) iterator.next();
                if (RuntimeChecks.areEqual(item.label.getId(), this.label.getId())) {
                    break;
                }

                ++position;
            }

            if (position >= 0) {
                labelEditItems = f.labelEditItems;

                if (labelEditItems == null) {
                    RuntimeChecks.throwUninitialized("labelEditItems");
                    throw null;
                }

                // The position is checked again against the item count of the re-read list before
                // the adapter is notified.
                if (position < labelEditItems.itemCount()) {
                    ItemListAdapter editAdapter = f.editAdapter;
                    if (editAdapter == null) {
                        RuntimeChecks.throwUninitialized("editAdapter");
                        throw null;
                    }

                    // A null payload asks the RecyclerView to rebind the whole row.
                    editAdapter.notifyItemRangeChanged(position, 1, null);
                }
            }

            // When no row matches, nothing is notified and the call still returns UnitValue.
            return UnitValue.INSTANCE;
        }
    }

    public LabelChangeHandler(LabelManagerFragment fragment, Label label) {
        this.fragment = fragment;
        this.label = label;
    }
}
