package callbacks;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mad.android.minimaldaily.R;

import app.ui2.IndexedCallback;
import app.ui2.LabelObserver;
import app.ui2.TagDiariesFragment;
import app.ui2.TagEntryLoader;

import java.util.Calendar;

import paging.PageRequest;

import kotlin.coroutines.Continuation;

/**
 * Toolbar menu of TagDiariesFragment (kind 5): share the tag's diaries as an image, pick a date
 * range, or go back to all dates. Any item reaching the listener counts as handled.
 */
public final class Callback implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final TagDiariesFragment fragment;
    public final View view;

    public Callback(int kind, TagDiariesFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TagDiariesFragment tagDiariesFragment = this.fragment;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_share_image) {
            LifecycleOwnerKt.getLifecycleScope(tagDiariesFragment).launchWhenStarted(
                    (scope, continuation) -> new TagEntryLoader(tagDiariesFragment, this.view).load((Continuation) continuation));
        } else if (itemId == R.id.menu_select_dates) {
            // The default selection runs from the first of the current month to now.
            Calendar first = Calendar.getInstance();
            first.set(Calendar.DAY_OF_MONTH, 1);
            MaterialDatePicker picker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(R.string.select_dates)
                    .setSelection(new Pair(first.getTimeInMillis(), System.currentTimeMillis()))
                    .build();
            // The callback is added before the picker is shown, so the selection reaches the
            // fragment.
            picker.addOnPositiveButtonClickListener(new IndexedCallback(1, new LabelObserver(tagDiariesFragment, 1)));
            picker.show(tagDiariesFragment.getParentFragmentManager(), "date_picker");
        } else if (itemId == R.id.menu_all_time) {
            // The 0 to 0 pair means no date filter.
            tagDiariesFragment.pageRequest = new PageRequest(0L, 0L);
            tagDiariesFragment.refresh();
        }
        return true;
    }
}
