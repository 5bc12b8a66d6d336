/*
 * Turns fragment events into calendar updates. The integer type chosen at construction picks one
 * branch of invoke, and every branch returns Unit.INSTANCE. Date-change branches push the chosen
 * time into the view model's nowTrigger and refresh the diaries. The timestamp branch syncs the
 * header texts, the day strip and the calendar selection. Month loads run a MonthEntriesLoadTask
 * in the view model's scope and hand its result to a new type-0 instance, which copies the day map
 * into the calendar view. The fragment's lastTimeMillis is the shared state that decides when a
 * month load is needed.
 */
package app.ui2;

import com.mad.android.minimaldaily.ui.MainFragment;
import com.mad.android.minimaldaily.ui.view.CalendarView;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.ui.listeners.CalendarDate;
import app.image.AppUtils;
import coroutines.CoroutineBuilders;
import util.functions.UnaryFunction;
import internal.Intrinsics;
import reflect.MenuItemArray;
import app.diary.async.MonthEntriesLoadTask;

import java.util.Calendar;
import java.util.Map;

import kotlin.Unit;

/**
 * The argument type of invoke depends on type: a Map for 0, a CalendarDate for 1 to 3, a Long for
 * 4, and a Boolean for 5 and for any other value, so a wrong pairing fails with a
 * ClassCastException at the first cast.
 */
public final class CalendarCallback implements UnaryFunction {
    public final MainFragment fragment;
    public final int type;

    public CalendarCallback(MainFragment mainFragment, int i) {
        this.type = i;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (type) {
            case 0:
                Map hadDailySet = (Map) obj;
                MenuItemArray[] menuItemArr = MainFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(hadDailySet, "set");
                CalendarView calendarView = mainFragment.getBinding().calendarView;
                boolean imgInCalender = mainFragment.getViewModel().imgInCalendar;
                // Clearing before putAll drops days that no longer have entries. The image flag is
                // set before the adapter refresh, so redrawn pages see both the new map and the
                // flag.
                calendarView.hadDiaryDays.clear();
                calendarView.hadDiaryDays.putAll(hadDailySet);
                calendarView.imgInCalender = imgInCalender;
                calendarView.pagerAdapter.notifyDataSetChanged();
                return unit;
            case 1:
                CalendarDate pickerDate = (CalendarDate) obj;
                MenuItemArray[] menuItemArr1 = MainFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(pickerDate, "it");
                long millis = pickerDate.getCalendar().getTimeInMillis();
                MainViewModel viewModel = mainFragment.getViewModel();
                // The task gets a type-0 callback, so the loaded map arrives in the case 0 branch
                // above.
                MonthEntriesLoadTask task = new MonthEntriesLoadTask(millis, viewModel, new CalendarCallback(mainFragment, 0), null);
                CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, task, 3);
                return unit;
            // Cases 2 and 3 run the same steps: the picked date's millis go to nowTrigger first,
            // then refreshDiaries runs.
            case 2:
                CalendarDate calendarDate = (CalendarDate) obj;
                MenuItemArray[] menuItemArr2 = MainFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(calendarDate, "newDate");
                mainFragment.getViewModel().nowTrigger.setValue(calendarDate.getCalendar().getTimeInMillis());
                mainFragment.refreshDiaries();
                return unit;
            case 3:
                CalendarDate newDate = (CalendarDate) obj;
                MenuItemArray[] newDateArr = MainFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(newDate, "newDate");
                long newTime = newDate.getCalendar().getTimeInMillis();
                mainFragment.getViewModel().nowTrigger.setValue(newTime);
                mainFragment.refreshDiaries();
                return unit;
            case 4:
                long ts = (Long) obj;
                MenuItemArray[] setDateArr = MainFragment.PROPERTIES;
                AppUtils.setDateViews(ts, mainFragment.getBinding().tvYear, mainFragment.getBinding().tvMonth, mainFragment.getBinding().tvDay, mainFragment.getBinding().tvWeek);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(ts);
                // MONTH is zero-based, so a March timestamp gives month 2.
                CalendarDate date = new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                mainFragment.getBinding().dayStrip.setCurrentDay(date);
                mainFragment.getBinding().calendarView.selectDate(date);
                // Only year and month are compared. With lastTimeMillis in month 2 and ts in month
                // 3 of the same year, the equality test fails and a load starts. Moving between
                // days of one month starts none, while the same month in a different year still
                // counts as a change.
                long lastSel = mainFragment.lastTimeMillis;
                long nowSel = ts;
                Calendar lastCal = Calendar.getInstance();
                lastCal.setTimeInMillis(lastSel);
                int lastYear = lastCal.get(Calendar.YEAR);
                int lastMonth = lastCal.get(Calendar.MONTH);
                lastCal.setTimeInMillis(nowSel);
                // Reload the month's entries only when the month changed.
                if (!(lastYear == lastCal.get(Calendar.YEAR) && lastMonth == lastCal.get(Calendar.MONTH))) {
                    // lastTimeMillis moves only when the month changes, so it keeps the first time
                    // seen in the current month, which is enough for the year and month
                    // comparison.
                    mainFragment.lastTimeMillis = ts;
                    long monthTime = ts;
                    MainViewModel monthViewModel = mainFragment.getViewModel();
                    MonthEntriesLoadTask monthTask = new MonthEntriesLoadTask(monthTime, monthViewModel, new CalendarCallback(mainFragment, 0), null);
                    CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(monthViewModel), null, 0, monthTask, 3);
                }
                return unit;
            case 5:
                MenuItemArray[] menuItemArr5 = MainFragment.PROPERTIES;
                // Only a true value refreshes the image flag and the pages; false leaves the
                // calendar as it is.
                if (((Boolean) obj).booleanValue()) {
                    CalendarView view5 = mainFragment.getBinding().calendarView;
                    view5.imgInCalender = mainFragment.getViewModel().imgInCalendar;
                    view5.pagerAdapter.notifyDataSetChanged();
                }
                return unit;
            default:
                Boolean flag = (Boolean) obj;
                MenuItemArray[] menuItemArr6 = MainFragment.PROPERTIES;
                // Re-enables the day strip whatever value the Boolean holds.
                mainFragment.getBinding().dayStrip.setEnabled(true);
                return unit;
        }
    }
}
