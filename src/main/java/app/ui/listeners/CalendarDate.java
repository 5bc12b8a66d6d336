package app.ui.listeners;

import java.util.Calendar;

/**
 * One calendar day: year, zero-based month (as Calendar.MONTH) and day of month. Used as a map
 * key for the days that have diaries, so equality is by value.
 */
public final class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Start of this day in the default time zone.
    public final Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(this.year, this.month, this.day);
        return calendar;
    }

    public final Calendar toCalendar() {
        return getCalendar();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDate)) {
            return false;
        }
        CalendarDate date = (CalendarDate) other;
        return this.year == date.year && this.month == date.month && this.day == date.day;
    }

    @Override
    public int hashCode() {
        return (this.year * 31 + this.month) * 31 + this.day;
    }

    @Override
    public String toString() {
        return "CalendarDate(year=" + this.year + ", month=" + this.month + ", day=" + this.day + ")";
    }
}
