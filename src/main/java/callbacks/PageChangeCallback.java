package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.ui.MainFragment;

/**
 * Page change callback of the home day pager. Kind 5 (the only one used): the selected page
 * becomes the shown day, counted in days from MainFragment.startTime at centerPage.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public PageChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        MainFragment fragment = (MainFragment) this.owner;
        long time = fragment.startTime + ((long) (position - fragment.centerPage)) * 86400000L;
        Object shown = fragment.getViewModel().nowTrigger.getValue();
        // Setting the same day again would reload the day and month views for nothing.
        if (shown == null || !app.image.AppUtils.isSameDay((Long) shown, time)) {
            fragment.getViewModel().nowTrigger.setValue(time);
        }
    }
}
