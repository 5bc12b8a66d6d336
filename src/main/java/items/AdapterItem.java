package items;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The tree's name for ItemAdapter (thin subclass) as SearchFragment uses it: attachTo =
 * setFastAdapter, position = the order FastAdapter gives it again.
 */
public class AdapterItem extends ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public int position;

    public final void attachTo(FastAdapter adapter) {
        setFastAdapter(adapter);
    }
}
