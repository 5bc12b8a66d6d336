/*
 * Applies the hour and minute picked in a time picker to a stored timestamp, keeping its date. The
 * target depends on the mode. In mode 0 the owner is a diary item whose creation time is replaced
 * and saved through its view model, if one is set. In any other mode the owner is the edit screen,
 * which gets the new time only if it is not in the future.
 */
package app.diary.ui;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.Calendar;

import app.diary.db.QueryFunction;
import app.ui2.EditDiaryFragment;
import toast.ToastHelper;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The base timestamp. Its date, seconds and milliseconds are kept; only the hour and the
     * minute are overwritten.
     */
    public final long time;
    public final MaterialTimePicker timePicker;
    public final Object owner;

    public TimePickerClickListener(long timeInMillis, MaterialTimePicker timePicker, Object owner, int i) {
        this.mode = i;
        this.time = timeInMillis;
        this.timePicker = timePicker;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(this.time);
                MaterialTimePicker timePicker = this.timePicker;
                // The hour is taken modulo 24. For example, a base of 10:15:30 with a picked 14
                // and 5 becomes 14:05:30 on the same day.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour() % 24);
                calendar.set(Calendar.MINUTE, timePicker.getMinute());

                // The owner is cast according to the mode. Mode 0 needs a DiaryItem and other
                // modes an EditDiaryFragment; a mismatch throws ClassCastException.
                DiaryItem diaryItem = (DiaryItem) this.owner;
                diaryItem.model.setCreatedAt(calendar.getTimeInMillis());
                MainViewModel mainViewModel = diaryItem.mainViewModel;
                if (mainViewModel != null) {
                    QueryFunction queryFunction = new QueryFunction(10);
                    mainViewModel.saveDiary(diaryItem.model, queryFunction);
                    break;
                }
                break;
            default:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(this.time);
                MaterialTimePicker timePicker2 = this.timePicker;
                calendar2.set(Calendar.HOUR_OF_DAY, timePicker2.getHour() % 24);
                calendar2.set(Calendar.MINUTE, timePicker2.getMinute());

                EditDiaryFragment editDiaryFragment = (EditDiaryFragment) this.owner;
                // A time later than now is rejected with a short toast, and the edit model keeps
                // its old value. A time equal to now is accepted.
                if (calendar2.getTimeInMillis() > System.currentTimeMillis()) {
                    ToastHelper.showShort(editDiaryFragment.getString(R.string.cannot_choose_future_time));
                    break;
                } else {
                    editDiaryFragment.getEditViewModel().createdAt.setValue(calendar2.getTimeInMillis());
                    break;
                }
        }
    }
}
