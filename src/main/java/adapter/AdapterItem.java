package adapter;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The tree's name for FastAdapter's ItemAdapter (thin subclass) as CalendarView uses it.
 * position is the group's index as the caller numbers it; FastAdapter keeps its own (order).
 */
public class AdapterItem extends ItemAdapter {
    public int position;

    public final void setChildAdapter(FastAdapter fastAdapter) {
        setFastAdapter(fastAdapter);
    }

    public final void addItems(Object[] items) {
        add(items);
    }

    public final IItem getItem(int position) {
        return getAdapterItem(position);
    }
}
