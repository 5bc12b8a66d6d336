/*
 * Holds the views of an item detail layout whose root is a LinearLayout rather than a
 * ConstraintLayout. Two members are nested bindings, a DialogButtonBinding header and a
 * ViewSwitcherBinding for stats, so some parts of this screen are reached through another
 * binding's fields. The rest are direct views: an image grid, a Flow helper, a title, a rating
 * bar, a list, a footer and four info texts, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import per.wsj.library.AndRatingBar;
import core.BindingRoot;

public final class ItemDetailBinding implements BindingRoot {
    public final LinearLayout root;
    public final DialogButtonBinding headerBinding;
    public final ConstraintLayout contentLayout;
    public final GridImagesLayout imagesGrid;
    public final Flow flow;
    public final TextView titleText;
    /**
     * A ViewSwitcherBinding may have either of its two shapes, so check its variant before casting
     * its generic View fields.
     */
    public final ViewSwitcherBinding statsBinding;
    public final AndRatingBar ratingBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout footer;
    public final TextView infoOne;
    public final TextView infoTwo;
    public final TextView infoThree;
    public final TextView infoFour;

    public ItemDetailBinding(LinearLayout root, DialogButtonBinding headerBinding, ConstraintLayout contentLayout, GridImagesLayout imagesGrid, Flow flow, TextView titleText, ViewSwitcherBinding statsBinding, AndRatingBar ratingBar, RecyclerView recyclerView, ConstraintLayout footer, TextView infoOne, TextView infoTwo, TextView infoThree, TextView infoFour) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.imagesGrid = imagesGrid;
        this.flow = flow;
        this.titleText = titleText;
        this.statsBinding = statsBinding;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
        this.infoFour = infoFour;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
