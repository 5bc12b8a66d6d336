package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.ui.view.CalendarView;

import app.diary.ui.CalendarMonthItem;

/**
 * Page change callback of the calendar's month pager. Kind 1 (the only one used): the month of
 * the selected page is shown in the title and reported to the month listener; the pager is not
 * moved again.
 */
public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public PageSelectedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        CalendarView calendarView = (CalendarView) this.owner;
        CalendarMonthItem item = (CalendarMonthItem) calendarView.monthGroup.getAdapterItem(position);
        calendarView.showMonth(item.yearMonth.year, item.yearMonth.month, false);
    }
}
