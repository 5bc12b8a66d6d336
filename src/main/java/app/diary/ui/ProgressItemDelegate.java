/*
 * Describes a progress row for a FastAdapter list. The identifier given at construction tells it
 * apart from other items, and its layout resource also serves as its view type.
 */
package app.diary.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;

import java.util.List;

import com.mikepenz.fastadapter.items.AbstractItem;
import recycler.holder.ItemViewHolder;

public final class ProgressItemDelegate extends AbstractItem {
    public ProgressItemDelegate(int identifier) {
        setIdentifier(identifier);
    }

    @Override
    public final int getType() {
        // Using the layout id as the type puts every progress item in one view type, so their
        // holders can be reused among them.
        return R.layout.progress_item;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.progress_item;
    }

    @Override
    public final ItemViewHolder getViewHolder(View view) {
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
        // looked up but not kept
        view.findViewById(R.id.progress_bar);
        return progressViewHolder;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        // Binding adds nothing beyond the base class; the row's content comes from its layout
        // alone.
        super.bindView(progressViewHolder, payloads);
    }
}
