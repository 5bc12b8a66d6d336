/*
 * Forwards touch events on a list item to the handler held in item, passing the adapter position
 * and the FastAdapter and ItemInfo read from tags on the holder's item view. When either tag is
 * missing or of the wrong type, or the holder has no adapter position, the event is not consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.mad.android.minimaldaily.R;

import adapter.FastAdapter;
import adapter.TouchHandler;

import holder.ItemViewHolder;

import hooks.AttachScope;

import item.ItemInfo;

public final class ItemTouchListener implements View.OnTouchListener {
    public final ItemViewHolder viewHolder;
    /**
     * Stored as AttachScope but cast to TouchHandler on each resolved event, so it must implement
     * TouchHandler or onTouch throws ClassCastException.
     */
    public final AttachScope item;

    public ItemTouchListener(ItemViewHolder viewHolder, AttachScope item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        View itemView = viewHolder.itemView;
        Object adapterTag = itemView.getTag(R.id.fastadapter_item_adapter);
        FastAdapter fastAdapter = adapterTag instanceof FastAdapter ? (FastAdapter) adapterTag : null;
        if (fastAdapter != null && viewHolder.getAdapterPosition() != -1) {
            Object itemTag = itemView.getTag(R.id.fastadapter_item);
            ItemInfo itemInfo = itemTag instanceof ItemInfo ? (ItemInfo) itemTag : null;
            if (itemInfo != null) {
                TouchHandler touchHandler = (TouchHandler) item;
                // The handler's boolean becomes this listener's result, so the handler alone
                // decides whether the touch is consumed.
                return touchHandler.onTouch(v, e, viewHolder.getAdapterPosition(), fastAdapter, itemInfo);
            }
        }

        return false;
    }
}
