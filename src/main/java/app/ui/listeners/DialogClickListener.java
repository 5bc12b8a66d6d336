/*
 * Handles the positive button of dialogs, such as those ActionClickListener builds, choosing the
 * behaviour by type. Type 0 applies a date picker's choice to a CalendarView, type 1 passes an
 * EditText's text to a callback, and any other value requests the camera permission for an
 * EditDiaryFragment. The target and view slots are cast according to type, and the which argument
 * is not read.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.mad.android.minimaldaily.ui.view.CalendarView;

import app.ui2.ActivityResultHandler;
import app.ui2.EditDiaryFragment;

import checks.NullChecks;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import util.functions.UnaryFunction;
import viewutils.Callback;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final View view;
    public final int type;

    public DialogClickListener(Object target, View view, int type) {
        this.type = type;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                int startPageIndex = CalendarView.START_PAGE_INDEX;
                DatePicker datePicker = (DatePicker) this.view;
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                CalendarView calendarView = (CalendarView) this.target;
                // The month is shown first and the day selected after. Any registered
                // onCalendarDateSelected callback then receives the same date; a null callback
                // just skips the notification.
                calendarView.showMonth(year, month, true);
                // The date is read back from the picker including the day; the month stays
                // 0-based, as DatePicker reports it.
                CalendarDate calendarDate = new CalendarDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                calendarView.selectDate(calendarDate);
                UnaryFunction unaryFunction = calendarView.onCalendarDateSelected;
                if (unaryFunction != null) {
                    unaryFunction.invoke(calendarDate);
                    return;
                }
                return;
            case 1:
                // The text is read at the moment the button is pressed and is passed on even when
                // empty.
                String text = ((EditText) this.view).getText().toString();
                ((UnaryFunction) this.target).invoke(text);
                return;
            default:
                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.target;
                NullChecks.checkParameter(editDiaryFragment, "fragment");
                // Requests the camera permission for the fragment. The settings callback must be
                // set before request runs, and the result callback receives the fragment and the
                // view.
                PermissionBuilder permissionResult = PermissionX.init(editDiaryFragment).permissions("android.permission.CAMERA");
                permissionResult.onForwardToSettings(new ActivityResultHandler(editDiaryFragment, 4));
                permissionResult.request(new Callback(3, editDiaryFragment, this.view));
                return;
        }
    }
}
