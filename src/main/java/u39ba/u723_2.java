package u39ba;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The tree's name for FastAdapter (thin subclass) as CalendarView uses it: the sub-adapters are
 * collected in items, build() hands them to FastAdapter, refresh() redraws.
 */
public class u723_2 extends recycler.ItemListAdapter {
    public final ArrayList items = new ArrayList();
    // ShareImageFragment's names: ܣ is the same list, ₑ() = build(), 㹒 stands for the (empty)
    // extensions cache.
    public final ArrayList ܣ = items;
    public final Map 㹒 = new HashMap();

    public final void ₑ() {
        build();
    }

    public final void ᘡ() {
        notifyAdapterDataSetChanged();
    }

    public final void build() {
        addAdapters(this.items);
    }

    public final void refresh() {
        notifyAdapterDataSetChanged();
    }
}
