package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

/**
 * The tree's name for FastAdapter (thin subclass) as OnThisDayFragment uses it: adapters is the
 * sub-adapter list handed to addAdapters by refreshIndex.
 */
public class FastAdapter extends com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList adapters = new ArrayList();

    public final void refreshIndex() {
        addAdapters(adapters);
    }
}
