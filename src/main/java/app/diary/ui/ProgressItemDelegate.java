package app.diary.ui;

import android.view.View;

import com.mad.android.minimaldaily.R;

import java.util.List;

import recycler.binding.ItemInfo;
import recycler.holder.ItemViewHolder;

/**
 * Both layout methods return the same progress layout.
 */
public final class ProgressItemDelegate extends ItemInfo {
    public ProgressItemDelegate(int identifier) {
        super(identifier);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.progress_item;
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.progress_item;
    }

    @Override
    public final ItemViewHolder createViewHolder(View view) {
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
        // looked up but not kept
        view.findViewById(R.id.progress_bar);
        return progressViewHolder;
    }

    @Override
    public final void bindView(ItemViewHolder holder, List payloads) {
        // Binding only casts the holder and passes it to the base class.
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        super.bindView(progressViewHolder, payloads);
    }
}
