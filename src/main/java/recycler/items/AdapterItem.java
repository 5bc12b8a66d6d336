package recycler.items;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

/**
 * The tree's name for FastAdapter's ItemAdapter (thin subclass) as OnThisDayDelegate uses it.
 * position is the group's index as the caller numbers it; FastAdapter keeps its own (order).
 */
public class AdapterItem extends ItemAdapter {
    public int position;

    public final void setItems(List items) {
        set(items);
    }

    public final void setParentAdapter(FastAdapter fastAdapter) {
        setFastAdapter(fastAdapter);
    }
}
