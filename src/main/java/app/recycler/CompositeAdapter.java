package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

/**
 * The tree's name for FastAdapter (thin subclass) as OneDayFragment uses it: the sub-adapters are
 * collected in adapters, refreshCache() hands them to FastAdapter, notifyChanged() redraws.
 */
public class CompositeAdapter extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList adapters = new ArrayList();

    public final void refreshCache() {
        addAdapters(this.adapters);
    }

    public final void notifyChanged() {
        notifyAdapterDataSetChanged();
    }
}
