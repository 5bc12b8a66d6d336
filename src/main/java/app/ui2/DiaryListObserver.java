/*
 * Rebuilds the search result list whenever the observed LiveData emits a new list of Diary
 * objects. onChanged empties the ItemAdapter and wraps each diary in a DiaryItem tied to the
 * owning SearchFragment's MainViewModel. It then asks the FastAdapter to redraw everything at
 * once.
 */
package app.ui2;

import androidx.lifecycle.Observer;
import app.diary.ui.DiaryItem;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;
import runtime.RuntimeChecks;

import java.util.Iterator;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class DiaryListObserver implements Observer {
    public final List labels;
    public final FastAdapter refresher;
    public final ItemAdapter items;
    public final SearchFragment viewModelOwner;

    @Override
    public final void onChanged(Object list) {
        List newList = (List) list;
        Navigator navigator = SearchFragment.navigator;
        // A null emission fails here before the adapter is cleared, so the old rows stay on
        // screen.
        RuntimeChecks.requireParam(newList, "newList");
        ItemAdapter itemAdapter = this.items;
        itemAdapter.clear();
        Iterator iterator = newList.iterator();

        while (iterator.hasNext()) {
            Diary diary = (Diary) iterator.next();
            // Every diary receives the same labels list instance, so later changes to that list
            // show up in all of them.
            diary.setLabelsValue(this.labels);
            itemAdapter.add(new DiaryItem[]{new DiaryItem(diary, false, (MainViewModel) this.viewModelOwner.mainViewModel.getValue(), true)});
        }

        // The full refresh runs once, after the whole new list is in place.
        this.refresher.notifyAdapterDataSetChanged();
    }

    public DiaryListObserver(ItemAdapter items, FastAdapter refresher, List labels, SearchFragment viewModelOwner) {
        this.items = items;
        this.refresher = refresher;
        this.labels = labels;
        this.viewModelOwner = viewModelOwner;
    }
}
