package recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

/**
 * The tree's name for FastAdapter (thin subclass) as OnThisDayDelegate uses it: the sub-adapters
 * are collected in items, refreshItemCounts() hands them to FastAdapter (which counts them).
 */
public class CompositeAdapter extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList items = new ArrayList();

    public final void refreshItemCounts() {
        addAdapters(this.items);
    }
}
