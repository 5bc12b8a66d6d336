package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tree's name for RecyclerView.ViewHolder (thin subclass, no logic of its own).
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
