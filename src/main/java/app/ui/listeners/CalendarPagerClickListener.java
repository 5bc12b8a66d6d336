/*
 * Moves the calendar's month pager one page forward for type 0 and one page back for any other
 * type, with smooth scrolling.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.ui.view.CalendarView;

public final class CalendarPagerClickListener implements View.OnClickListener {

    public final int type;
    public final CalendarView calendarView;

    public CalendarPagerClickListener(CalendarView calendarView, int type) {
        this.type = type;
        this.calendarView = calendarView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.calendarView.binding.contentView;
                // Both branches read the current page at click time, so each tap steps one page
                // from wherever the pager is.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                return;
            default:
                ViewPager2 pager = (ViewPager2) this.calendarView.binding.contentView;
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                return;
        }
    }
}
