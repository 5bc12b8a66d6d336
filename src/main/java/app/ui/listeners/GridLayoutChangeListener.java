/*
 * Defers a GridImagesLayout grid layout until the host view reports a layout change. It then
 * passes the stored ratio, the two functions and the item list to layoutGrid.
 */
package app.ui.listeners;

import android.view.View;

import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import java.util.List;

import util.functions.BiFunction;

public final class GridLayoutChangeListener implements View.OnLayoutChangeListener {

    public final float ratio;
    public final GridImagesLayout layout;
    public final BiFunction first;
    public final BiFunction second;
    public final List items;

    public GridLayoutChangeListener(GridImagesLayout gridImagesLayout, float f, BiFunction biFunction, BiFunction biFunction2, List list) {
        this.layout = gridImagesLayout;
        this.ratio = f;
        this.first = biFunction;
        this.second = biFunction2;
        this.items = list;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself first, so it acts on one layout pass only and later layout
        // changes, including any that layoutGrid causes, do not call it again.
        view.removeOnLayoutChangeListener(this);
        int defaultIndex = GridImagesLayout.DEFAULT_INDEX;
        this.layout.layoutGrid(this.ratio, this.first, this.second, this.items);
    }
}
