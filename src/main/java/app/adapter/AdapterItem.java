package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

/**
 * The tree's name for ItemAdapter (thin subclass) as OneDayFragment uses it: attachTo =
 * setFastAdapter, addAll = add(List), index = the order FastAdapter gives it again.
 */
public class AdapterItem extends adapters.AdapterItem {
    public int index;
    // LabelManagerFragment's names: order (inherited; FastAdapter sets it again), attachAdapter = setFastAdapter.

    public final void attachAdapter(FastAdapter adapter) {
        setFastAdapter(adapter);
    }

    public final void attachTo(FastAdapter adapter) {
        setFastAdapter(adapter);
    }

    // MainFragment's name: getItemCount = getAdapterItemCount.
    public final int getItemCount() {
        return getAdapterItemCount();
    }

    public final void addAll(List items) {
        add(items);
    }
}
