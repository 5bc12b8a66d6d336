package listview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The tree's name for RecyclerView.ViewHolder (thin, imports only). */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
