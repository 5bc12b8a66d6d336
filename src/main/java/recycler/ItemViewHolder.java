package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The tree's name for RecyclerView.ViewHolder (thin abstract subclass). */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
