package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

/** The tree's name for FastAdapter (thin; u39ba.u723_2 extends it): notifyDataChanged = notifyAdapterDataSetChanged. */
public abstract class ItemListAdapter extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final void notifyDataChanged() {
        notifyAdapterDataSetChanged();
    }
}
