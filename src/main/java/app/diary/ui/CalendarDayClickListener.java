/*
 * Handles a tap on one day cell of a calendar month. It builds a date from the month item's year
 * and month plus this listener's stored position, marks that date selected on the calendar view,
 * and then passes it to the view's selection callback if one is set.
 */
package app.diary.ui;

import android.view.View;

import com.mad.android.minimaldaily.ui.view.CalendarView;

import app.ui.listeners.CalendarDate;
import util.functions.UnaryFunction;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final CalendarMonthItem parent;
    public final int position;

    public CalendarDayClickListener(CalendarMonthItem monthItem, int position) {
        this.parent = monthItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CalendarMonthItem monthItem = this.parent;
        CalendarView calendarView = monthItem.calendarView;
        CalendarDate yearMonth = monthItem.yearMonth;
        // The position becomes the date's third field after year and month. selectDate runs before
        // the callback, so the calendar's selection has already changed when the callback receives
        // the date.
        CalendarDate date = new CalendarDate(yearMonth.year, yearMonth.month, this.position);
        calendarView.selectDate(date);

        UnaryFunction onCalendarDateSelected = calendarView.onCalendarDateSelected;
        if (onCalendarDateSelected != null) {
            onCalendarDateSelected.invoke(date);
        }
    }
}
