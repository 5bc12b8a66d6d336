package com.google.android.material.datepicker;

import android.view.View;

/**
 * Click listener TaskRunnable kind 6 puts on each child of a layout: a click on a child is
 * passed on as a click on that layout (owner).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((View) this.owner).performClick();
    }
}
