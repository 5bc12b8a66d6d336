/*
 * Keeps a screen's toolbar and ViewPager2 together with their constraint layout root, which
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import binding.BindingRoot;

public final class PagerBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * The constructor takes the toolbar before the pager, unlike the field order, so positional
     * callers pass the toolbar second.
     */
    public PagerBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialToolbar toolBar,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
