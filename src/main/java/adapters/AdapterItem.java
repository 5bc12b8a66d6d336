package adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The tree's name for ItemAdapter (thin subclass) as TagDiariesFragment uses it: attach =
 * setFastAdapter, order = the order FastAdapter gives it again.
 */
public class AdapterItem extends ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public int order;

    // LabelChangeHandler's name: itemCount = getAdapterItemCount.
    public final int itemCount() {
        return getAdapterItemCount();
    }

    // FragmentRefreshTask's and EditDiaryFragment's name: getCount = getAdapterItemCount.
    public final int getCount() {
        return getAdapterItemCount();
    }

    public final void attach(FastAdapter adapter) {
        setFastAdapter(adapter);
    }
}
