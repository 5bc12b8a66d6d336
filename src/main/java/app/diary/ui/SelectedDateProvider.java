/*
 * Interface for anything that can report the currently selected calendar date.
 */
package app.diary.ui;

import app.ui.listeners.CalendarDate;

public interface SelectedDateProvider {
    CalendarDate getSelectedDate();
}
