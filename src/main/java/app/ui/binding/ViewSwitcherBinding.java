/*
 * Holds the views of one of two layouts that share a ConstraintLayout root. Variant 1 has four
 * text views; variant 0 has two images, a title and a ViewPager2. The constructors map each shape
 * onto the same generic fields, so firstView, secondView and contentView must be cast according to
 * variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import core.BindingRoot;

public final class ViewSwitcherBinding implements BindingRoot {

    // Which layout this binding was created for: 0 pager layout, 1 text layout.
    public final int variant;
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final TextView titleText;
    public final View contentView;

    /**
     * In the text shape, the storage and weather texts go to firstView and secondView, and the
     * content text goes to contentView.
     */
    public ViewSwitcherBinding(ConstraintLayout root, TextView titleText, TextView storageText, TextView weatherText, TextView contentText) {
        this.variant = 1;
        this.root = root;
        this.titleText = titleText;
        this.firstView = storageText;
        this.secondView = weatherText;
        this.contentView = contentText;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * In the pager shape, the two images fill firstView and secondView, and the ViewPager2 becomes
     * contentView.
     */
    public ViewSwitcherBinding(ConstraintLayout root, ImageView secondView, ImageView tipView, TextView titleText, ViewPager2 pager) {
        this.variant = 0;
        this.root = root;
        this.firstView = secondView;
        this.secondView = tipView;
        this.titleText = titleText;
        this.contentView = pager;
    }
}
