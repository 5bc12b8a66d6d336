package app.ui2;

import android.content.Context;

import app.diary.db.BackgroundAction;

/**
 * Opens a date range picker seeded from the view model's current range.
 */
public final class DateRangePickerAction extends u386e.u403c_2 implements u2c17.u13dc_2 {

    public final BackupDateSelectionFragment fragment;

    public DateRangePickerAction(BackupDateSelectionFragment fragment, u1580.u723_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        BackupDateSelectionFragment target = this.fragment;
        Context context = target.㩍();
        u885.u2091_2 activity;
        // Without a u2091_2 context, nothing is shown and the unit value is returned.
        if (context instanceof u885.u2091_2) {
            activity = (u885.u2091_2) context;
        } else {
            activity = null;
        }

        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        if (activity == null) {
            return unit;
        }

        u436e.u4174_2 range = (u436e.u4174_2) target.getBackupViewModel().dateRange.ܣ();
        Long first;
        long start;
        if (range != null && (first = (Long) range.ᓴ) != null) {
            start = first;
        } else {
            // A missing bound defaults to the current time. BackupClickListener uses 0 for the
            // same case, so the two defaults differ.
            start = System.currentTimeMillis();
        }

        u436e.u4174_2 endRange = (u436e.u4174_2) target.getBackupViewModel().dateRange.ܣ();
        Long second;
        long end;
        if (endRange != null && (second = (Long) endRange.䅴) != null) {
            end = second;
        } else {
            end = System.currentTimeMillis();
        }

        com.google.android.material.datepicker.u1f0c_2 pickerBuilder =
                new com.google.android.material.datepicker.u1f0c_2(new com.google.android.material.datepicker.u40ec_2());
        // The preselected range must be set before the picker is built.
        pickerBuilder.ܣ = new u436e.u4174_2(Long.valueOf(start), Long.valueOf(end));
        com.google.android.material.datepicker.u34ea_2 picker = pickerBuilder.䅴();
        BackgroundAction action = new BackgroundAction(8, picker, target);
        IndexedCallback listener = new IndexedCallback(2, action);
        // The listener is attached before show, so the first selection is handled by
        // BackgroundAction kind 8.
        picker.㾍.add(listener);
        // "date_range" is the tag the picker is shown under.
        picker.ㅋ(activity.ᙠ(), "date_range");
        return unit;
    }

    @Override
    public final u1580.u723_2 ⶃ(Object value, u1580.u723_2 continuation) {
        return (u1580.u723_2) (new DateRangePickerAction(this.fragment, continuation));
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        DateRangePickerAction action = (DateRangePickerAction) this.ⶃ((u1152.uc08_2) scope, (u1580.u723_2) continuation);
        u1a08.u3a4d_2 unit = u1a08.u3a4d_2.ᓴ;
        action.ₑ(unit);
        return unit;
    }
}
