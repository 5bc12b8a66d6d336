/*
 * Handles clicks on a diary row. Action 0 opens a Material time picker preset to the diary's
 * creation time; any other action opens the diary dialog for the diary's id.
 * TimePickerClickListener handles the picker's confirm button and receives the original timestamp,
 * the picker and the item.
 */
package app.diary.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.mad.android.minimaldaily.MainActivity;

import java.util.Calendar;

import detail.DiaryDialogs;

public final class DiaryClickListener implements View.OnClickListener {

    public final int action;
    public final DiaryItem diaryItem;

    public DiaryClickListener(DiaryItem diaryItem, int i) {
        this.action = i;
        this.diaryItem = diaryItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Context hostContext = view.getContext();
                DiaryItem item = this.diaryItem;
                MainActivity fragmentHost;
                // The picker needs MainActivity's fragment manager; if the view's context is not
                // the activity itself, the click does nothing.
                if (hostContext instanceof MainActivity) {
                    fragmentHost = (MainActivity) hostContext;
                } else {
                    fragmentHost = null;
                }
                if (fragmentHost != null) {
                    long createdAt = item.model.getCreatedAt();
                    // MaterialTimePicker's time format uses 0 for the 12-hour clock and 1 for the
                    // 24-hour clock, so hourType true picks 24-hour.
                    int timeFormat = item.mainViewModel.hourType ? 1 : 0;
                    MaterialTimePicker.Builder timeModel = new MaterialTimePicker.Builder().setTimeFormat(timeFormat);
                    timeModel.setMinute(0);
                    timeModel.setHour(0);
                    Calendar hourCalendar = Calendar.getInstance();
                    hourCalendar.setTimeInMillis(createdAt);
                    // Hour and minute both come from createdAt in the device's default time zone
                    // and replace the zero presets.
                    timeModel.setHour(hourCalendar.get(Calendar.HOUR_OF_DAY));
                    Calendar minuteCalendar = Calendar.getInstance();
                    minuteCalendar.setTimeInMillis(createdAt);
                    timeModel.setMinute(minuteCalendar.get(Calendar.MINUTE));
                    MaterialTimePicker picker = timeModel.build();
                    TimePickerClickListener listener = new TimePickerClickListener(createdAt, picker, item, 0);
                    picker.addOnPositiveButtonClickListener(listener);
                    picker.show(fragmentHost.getSupportFragmentManager(), "time_picker");
                }
                break;
            default:
                Context context = view.getContext();
                DiaryDialogs.showDiaryDialog(context, this.diaryItem.model.getId(), 0L, 4);
                break;
        }
    }
}
