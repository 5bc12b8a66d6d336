/*
 * Rewrites the image viewer's toolbar title each time ViewPager2 reports a newly selected page.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.ui.ImageDetailActivity;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * Keeps the image viewer's toolbar title at "position/count", 1-based, as the pages change.
 */
public final class PageChangeHandler extends ViewPager2.OnPageChangeCallback {
    public final ImageDetailActivity activity;
    public final FastAdapter adapter;

    public PageChangeHandler(ImageDetailActivity activity, FastAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so one is added: with five items, selecting position 2 shows
        // 3/5. The count is read at each call, so the title follows added or removed pages.
        this.activity.getBinding().toolBar.setTitle((position + 1) + "/" + this.adapter.getItemCount());
    }
}
