package compat;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The pager whose page-back accessibility action TaggedDelegate kind 7 runs.
 */
public final class PagerAccessibilityProvider {
    public final ViewPager2 viewPager;

    public PagerAccessibilityProvider(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
