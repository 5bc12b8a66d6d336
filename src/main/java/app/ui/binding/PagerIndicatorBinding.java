/*
 * Holds an icon, a ViewPager2 and an IndefinitePagerIndicator under a ConstraintLayout root. It
 * has no bind method, so callers supply every view to the constructor, and getRoot returns the
 * root given there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import core.BindingRoot;

public final class PagerIndicatorBinding implements BindingRoot {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final IndefinitePagerIndicator indicator;
    public final ViewPager2 pager;

    public PagerIndicatorBinding(ConstraintLayout root, ImageView icon, IndefinitePagerIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.icon = icon;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
