/*
 * Coroutine body that opens a Material date range picker preloaded with the range held in the
 * fragment's view model. BackupClickListener launches it with a null continuation. create copies
 * it with the real continuation, and 㩍 runs ₑ on that copy, which shows the picker and returns
 * Unit at once. The picker's OK button is wired to IndexedCallback(2, …) wrapping
 * BackgroundAction(8, picker, fragment).
 */
package app.ui2;

import android.content.Context;

import app.diary.db.BackgroundAction;

public final class DateRangePickerAction extends u386e.u403c_2 implements u2c17.u13dc_2 {

    public final BackupDateSelectionFragment fragment;

    public DateRangePickerAction(BackupDateSelectionFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        BackupDateSelectionFragment target = this.fragment;
        // The picker needs an activity's fragment manager. When the context is not a
        // FragmentActivity, the body returns Unit and shows nothing.
        Context context = target.㩍();
        androidx.fragment.app.FragmentActivity activity;
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            activity = (androidx.fragment.app.FragmentActivity) context;
        } else {
            activity = null;
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (activity == null) {
            return unit;
        }

        androidx.core.util.Pair range = (androidx.core.util.Pair) target.getViewModel().proStatus.getValue();
        Long first;
        long start;
        // Each missing bound falls back to the current time. With no stored range, both ends of
        // the preset selection are therefore the current moment.
        if (range != null && (first = (Long) range.first) != null) {
            start = first;
        } else {
            start = System.currentTimeMillis();
        }

        androidx.core.util.Pair endRange = (androidx.core.util.Pair) target.getViewModel().proStatus.getValue();
        Long second;
        long end;
        if (endRange != null && (second = (Long) endRange.second) != null) {
            end = second;
        } else {
            end = System.currentTimeMillis();
        }

        com.google.android.material.datepicker.MaterialDatePicker.Builder pickerBuilder =
                com.google.android.material.datepicker.MaterialDatePicker.Builder.dateRangePicker();
        // The selection is a Pair of start and end in milliseconds, passed exactly as read from
        // the view model.
        pickerBuilder.setSelection(new androidx.core.util.Pair(Long.valueOf(start), Long.valueOf(end)));
        com.google.android.material.datepicker.MaterialDatePicker picker = pickerBuilder.build();
        BackgroundAction action = new BackgroundAction(8, picker, target);
        IndexedCallback listener = new IndexedCallback(2, action);
        picker.addOnPositiveButtonClickListener(listener);
        // The tag "date_range" names the dialog fragment in the activity's fragment manager.
        picker.show(activity.getSupportFragmentManager(), "date_range");
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) (new DateRangePickerAction(this.fragment, continuation));
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        // A fresh instance is built and run rather than this one, so the instance passed to launch
        // only carries the fragment.
        DateRangePickerAction action = (DateRangePickerAction) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.ₑ(unit);
        return unit;
    }
}
