/*
 * Plain holder for the progress row's view, adding nothing to the base holder.
 */
package app.diary.ui;

import android.view.View;

import recycler.holder.ItemViewHolder;

public final class ProgressViewHolder extends ItemViewHolder {
    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
