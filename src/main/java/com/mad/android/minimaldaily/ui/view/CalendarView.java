/*
 * Builds a calendar that pages by month. The constructor inflates layout_calendar, checks that
 * each required child view exists, and fills one adapter group with a CalendarMonthItem for each
 * month from January 1970 through the current month. It then gives that group's u723_2 adapter to
 * the ViewPager2. selectDate and showMonth work on the mutable selectedDate and minDate objects,
 * and every month item is built with the same hadDiaryDays map and with this view as its date
 * provider. showMonth sets the year–month title, notifies onDisplayMonthChangeListener and moves
 * the pager to the matching page; the constructor calls it last so the calendar opens on the
 * current month.
 */
package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.diary.ui.CalendarMonthItem;
import app.diary.ui.SelectedDateProvider;
import app.ui.binding.ViewSwitcherBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CalendarDate;
import app.ui.listeners.CalendarPagerClickListener;

import adapter.AdapterItem;

import utils.UriUtils;

import views.ViewFinder;

import u39ba.u723_2;

import pager.PageSelectedCallback;

import util.functions.UnaryFunction;

/**
 * @描述: 按月分页显示日历、包含上下月的选择
 */
public final class CalendarView extends ConstraintLayout implements SelectedDateProvider {

    /**
     * Holds the root, the two arrow images, the month title and the pager. The seven weekday
     * labels are only checked for presence in the constructor and are not kept here.
     */
    public final ViewSwitcherBinding binding;
    /**
     * Group holding every month item in chronological order; showMonth passes an item's index in
     * this group straight to the pager as the page number.
     */
    public final AdapterItem monthGroup;
    public final u723_2 pagerAdapter;

    // 记录有过日记的天
    public final LinkedHashMap hadDiaryDays = new LinkedHashMap();

    /**
     * Starts at January 1970, and the constructor reads its year as the first year to page.
     * showMonth later overwrites its year and month with each month it finds, leaving day
     * unchanged.
     */
    public final CalendarDate minDate;
    /**
     * Set to today in the constructor and changed in place by selectDate, so the object returned
     * by getSelectedDate stays the same instance.
     */
    public final CalendarDate selectedDate;

    // Callback
    public UnaryFunction onCalendarDateSelected;
    /**
     * Called by showMonth with the first day of the displayed month; while it is null the call is
     * skipped.
     */
    public UnaryFunction onDisplayMonthChangeListener;
    public boolean imgInCalender;
    public static final int START_PAGE_INDEX = 0;

    /**
     * Returns the field itself, not a copy, so callers that fill it change the same map the month
     * items were constructed with.
     */
    public final Map<CalendarDate, List<String>> getHadDiaryDays() {
        return this.hadDiaryDays;
    }

    public final boolean getImgInCalender() {
        return this.imgInCalender;
    }

    public final UnaryFunction getOnCalendarDateSelected() {
        return this.onCalendarDateSelected;
    }

    public final UnaryFunction getOnDisplayMonthChangeListener() {
        return this.onDisplayMonthChangeListener;
    }

    @Override
    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public final void setImgInCalender(boolean imgInCalender) {
        this.imgInCalender = imgInCalender;
    }

    public final void setOnCalendarDateSelected(UnaryFunction listener) {
        this.onCalendarDateSelected = listener;
    }

    public final void setOnDisplayMonthChangeListener(UnaryFunction listener) {
        this.onDisplayMonthChangeListener = listener;
    }

    /**
     * Copies the date's fields into selectedDate rather than swapping the reference, refreshes the
     * adapter, then shows that date's month with the jump enabled. Example: selecting day 15 of
     * month index 4 leaves selectedDate as the same object holding 4 and 15, and moves the pager
     * to that month's page.
     */
    public final void selectDate(CalendarDate date) {
        this.selectedDate.year = date.year;
        this.selectedDate.month = date.month;
        this.selectedDate.day = date.day;

        // Runs only after all three fields are written, so the adapter never sees a half-updated
        // date.
        this.pagerAdapter.refresh();

        this.showMonth(date.year, date.month, true);
    }

    /**
     * month is zero-based, as with Calendar.MONTH. The method sets the title, tells the listener
     * which month is displayed, then scans the group for a matching page. If no item matches, for
     * example a month later than the current one, only the title and the listener change.
     */
    public final void showMonth(int year, int month, boolean smoothScroll) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 2);
        this.binding.titleText.setText(DateFormat.format(this.getContext().getString(R.string.year_month), calendar));
        UnaryFunction listener = this.onDisplayMonthChangeListener;

        if (listener != null) {
            // The listener gets a new object with day fixed to 1, not the selected day.
            listener.invoke(new CalendarDate(year, month, 1));
        }

        int i = 0;

        // Linear search over twelve items per year since 1970 plus the months of the current year;
        // the first match ends the loop.
        for (int count = this.monthGroup.getAdapterItemCount(); i < count; ++i) {
            CalendarMonthItem item = (CalendarMonthItem)this.monthGroup.getItem(i);
            if (item.yearMonth.year == year && item.yearMonth.month == month) {
                this.minDate.year = year;
                this.minDate.month = month;
                // Only with smoothScroll true does the pager move, and then without animation;
                // with false the current page stays.
                if (smoothScroll) {
                ((ViewPager2)this.binding.contentView).setCurrentItem(i, false);
                }
                break;
            }
        }

    }

    public CalendarView(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_calendar, this,false);
        this.addView(view);

        // Each lookup first stores its ID in id, so the exception after the nested checks names
        // the first view that was not found.
        int id = R.id.ivNextMonth;
        ImageView ivNextMonth = (ImageView) ViewFinder.findChildView(view, R.id.ivNextMonth);
        if (ivNextMonth != null){
            id = R.id.ivPreMonth;
            ImageView ivPreMonth = (ImageView) ViewFinder.findChildView(view, R.id.ivPreMonth);
            if (ivPreMonth != null){
                id = R.id.tvMonth;
                TextView tvMonth = (TextView) ViewFinder.findChildView(view, R.id.tvMonth);
                if (tvMonth !=null){
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(view, R.id.viewPager);
                    if (viewPager != null){
                        id = R.id.week1;
                        TextView week1 = (TextView) ViewFinder.findChildView(view, R.id.week1);
                        if (week1 != null){
                            id = R.id.week2;
                            TextView week2 = (TextView) ViewFinder.findChildView(view, R.id.week2);
                            if (week2 != null){
                                id = R.id.week3;
                                TextView week3 = (TextView) ViewFinder.findChildView(view, R.id.week3);
                                if (week3 != null){
                                    id = R.id.week4;
                                    TextView week4 = (TextView) ViewFinder.findChildView(view, R.id.week4);
                                    if (week4 != null){
                                        id = R.id.week5;
                                        TextView week5 = (TextView) ViewFinder.findChildView(view, R.id.week5);
                                        if (week5 != null){
                                            id = R.id.week6;
                                            TextView week6 = (TextView) ViewFinder.findChildView(view, R.id.week6);
                                            if (week6 != null){
                                                id = R.id.week7;
                                                TextView week7 = (TextView) ViewFinder.findChildView(view, R.id.week7);
                                                if (week7 != null) {
                                                    binding = new ViewSwitcherBinding(
                                                            (ConstraintLayout) view, ivNextMonth,
                                                            ivPreMonth, tvMonth, viewPager
                                                    );
                                                    // 按月为单位显示日历 列表
                                                    monthGroup = (AdapterItem)(new AdapterItem());

                                                    u723_2 pagerAdapter =
                                                    new u723_2();
                                                    // monthGroup is placed at the head of the adapter's
                                                    // item list and linked back to the adapter before
                                                    // positions are assigned.
                                                    pagerAdapter.items.add(0, monthGroup);
                                                    monthGroup.setChildAdapter(pagerAdapter);
                                                    // Gives each group its index in items as position.
                                                    // index < 0 happens only if the counter wraps past
                                                    // Integer.MAX_VALUE, and that case is passed to
                                                    // UriUtils.throwIndexOverflow.
                                                    int index = 0;
                                                    Iterator iterator = pagerAdapter.items.iterator();
                                                    while(iterator.hasNext()) {
                                                        Object element = iterator.next();
                                                        if (index < 0) {
                                                            UriUtils.throwIndexOverflow();
                                                        }

                                                        AdapterItem adapterItem = (AdapterItem)element;
                                                        adapterItem.position = index;
                                                        ++index;
                                                    }
                                                    // build runs only after every group has its
                                                    // position.
                                                    pagerAdapter.build();

                                                    this.pagerAdapter = pagerAdapter;
                                                    // The arguments 1, 2 and 5 to Calendar.get are YEAR,
                                                    // MONTH (zero-based) and DAY_OF_MONTH.
                                                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                                                    int currentYear = calendar.get(1);
                                                    int currentMonth = calendar.get(2);
                                                    int currentDay = calendar.get(5);
                                                    // The paging range starts here; the loop below
                                                    // counts years up from this year.
                                                    this.minDate = new CalendarDate(1970, Calendar.JANUARY, 1);
                                                    this.selectedDate = new CalendarDate(currentYear, currentMonth, currentDay);
                                                    int i;
                                                    // Adds all twelve months for each full year before
                                                    // the current one. Example: three full years since
                                                    // 1970 give 36 items.
                                                    for(i = minDate.year; i < currentYear; ++i){
                                                        for (int j = 0;j<12; j++){

                                                        CalendarDate date = new CalendarDate(i,j,1);
                                                       monthGroup.addItems(new CalendarMonthItem[]{new CalendarMonthItem(this,date,this.hadDiaryDays,this)});

                                                        }
                                                    }

                                                    // Appends January through the current month
                                                    // inclusive. For month index 2 it adds three items,
                                                    // so the group holds 12 × (currentYear − 1970) + 3
                                                    // pages.
                                                    if(currentMonth >=0){
                                                        i = 0;
                                                        while(true){
                                                            monthGroup.addItems(new CalendarMonthItem[]{new CalendarMonthItem(this, new CalendarDate(currentYear, i, 1),this.hadDiaryDays,this )});
                                                            if (i==currentMonth){
                                                                break;
                                                            }
                                                            i++;
                                                        }
                                                    }
                                                    // The adapter is attached before the page callback
                                                    // is registered and before showMonth runs, so the
                                                    // jump to the current month has pages to land on.
                                                    ViewPager2 contentView = (ViewPager2)binding.contentView;
                                                    contentView.setAdapter(pagerAdapter);
                                                    ((ViewPager2)binding.contentView).registerOnPageChangeCallback(new PageSelectedCallback(1,this));

                                                    // Opens on the current month and sets the title. The
                                                    // listener is still null inside the constructor, so
                                                    // no month-change call is made here.
                                                    this.showMonth(currentYear,currentMonth,true);
                                                    ((ImageView) binding.firstView).setOnClickListener(new CalendarPagerClickListener(this, 0));
                                                    ((ImageView)binding.secondView).setOnClickListener(new CalendarPagerClickListener(this, 1));
                                                    binding.titleText.setOnClickListener(new ActionClickListener(0,context,this));
                                                    return;

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried ID into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
