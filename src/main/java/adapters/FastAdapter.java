package adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

/**
 * The tree's name for FastAdapter (thin subclass) as SearchFragment uses it: the sub-adapters are
 * collected in items (handed to FastAdapter with addAdapters).
 */
public class FastAdapter extends com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public final ArrayList items = new ArrayList();

}
