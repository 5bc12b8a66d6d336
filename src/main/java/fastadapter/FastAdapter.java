package fastadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

/**
 * The tree's name for FastAdapter (thin subclass) as TagDiariesFragment uses it: the sub-adapters
 * are collected in adapters (handed to FastAdapter with addAdapters), clearAll() redraws.
 */
public class FastAdapter extends com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList adapters = new ArrayList();


    public final void clearAll() {
        notifyAdapterDataSetChanged();
    }
}
