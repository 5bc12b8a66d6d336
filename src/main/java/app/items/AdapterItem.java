package app.items;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The tree's name for ItemAdapter (thin subclass) as OnThisDayFragment uses it: setParent =
 * setFastAdapter; position is the index the fragment gives it (FastAdapter numbers it again as order).
 */
public class AdapterItem extends ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public int position;

    public final void setParent(FastAdapter adapter) {
        setFastAdapter(adapter);
    }
}
