/*
 * One long-click listener class serves two cases, chosen by type. For type 0 it reads the
 * FastAdapter and the item stored as tags on the view holder's item view, finds the adapter that
 * owns the position, and walks the registered extensions; when it finishes, it reports the click
 * as not consumed. Any other type opens a diary item's menu for the clicked view and consumes the
 * click.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.mad.android.minimaldaily.R;

import java.util.Iterator;

import com.mikepenz.fastadapter.FastAdapter;
import adapter.LongClickHandler;

import adapters.ItemAdapter;

import app.diary.ui.DiaryItem;
import app.diary.ui.DiaryViewHolder;

import holder.ItemViewHolder;

import hooks.AttachScope;

import item.ItemInfo;

import runtime.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    /**
     * receiver and item are typed Object because their meaning depends on type: an ItemViewHolder
     * and an AttachScope for 0, and a DiaryItem and a DiaryViewHolder otherwise.
     */
    public final Object receiver;
    public final Object item;

    public ItemLongClickListener(int type, Object receiver, Object item) {
        this.type = type;
        this.receiver = receiver;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (type) {
            case 0: {
                ItemViewHolder viewHolder = (ItemViewHolder) this.receiver;
                AttachScope hook = (AttachScope) this.item;

                View itemView = viewHolder.itemView;
                // A missing tag or one of the wrong type yields null, and the click falls through
                // to return false.
                Object adapterTag = itemView.getTag(R.id.fastadapter_item_adapter);
                ItemAdapter itemAdapter = null;
                FastAdapter fastAdapter = adapterTag instanceof FastAdapter ? (FastAdapter) adapterTag : null;
                if (fastAdapter != null) {
                    int position = viewHolder.getAdapterPosition();
                    // -1 means the holder currently has no adapter position.
                    if (position != -1) {
                        Object itemTag = itemView.getTag(R.id.fastadapter_item);
                        ItemInfo itemInfo = itemTag instanceof ItemInfo ? (ItemInfo) itemTag : null;
                        if (itemInfo != null) {
                            LongClickHandler onLongClickListener = (LongClickHandler) hook;
                            // The range check keeps getAdapter from being asked about positions
                            // beyond the current item count; outside that range itemAdapter stays
                            // null.
                            if (position >= 0 && position < fastAdapter.getItemCount()) {
                                // With keys 0, 5, 12 and position 7, indexOfKey returns -3, and
                                // ~(-3) - 1 = 1 selects key 5.
                                // the adapter owning this position starts at the nearest lower key
                                itemAdapter = (ItemAdapter) fastAdapter.getAdapter(position);
                            }
                            if (itemAdapter != null) {
                                Iterator iterator = fastAdapter.getExtensions().iterator();
                                if (iterator.hasNext()) {
                                    iterator.next().getClass();
                                    // registered extensions never match the expected type
                                    throw new ClassCastException();
                                }
                            }
                        }
                    }
                }

                // false reports the long click as not consumed.
                return false;
            }

            default: {
                Context context = v.getContext();
                Intrinsics.checkNotNull(context);
                ((DiaryItem) receiver).showMenu(v, (DiaryViewHolder) item, context);
                // Returning true consumes the long click, so Android does not also perform a
                // regular click.
                return true;
            }
        }
    }
}
