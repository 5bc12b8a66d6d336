package u18c2;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * The tree's name for ItemAdapter (thin subclass) as ShareImageFragment uses it: 䅴 = the order
 * FastAdapter gives it again.
 */
public class u14f4_2 extends ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> {
    public int 䅴;

    /** addItems = add (DiaryLabelUpdateRunnable). */
    public final void addItems(IItem[] items) {
        add(items);
    }
}
