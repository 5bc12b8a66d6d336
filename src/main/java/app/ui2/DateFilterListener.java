/*
 * Switches an OneDayFragment to another day's diary data when it receives a time in millis. It
 * records the time in currentTime, removes observers from the previous LiveData held in job, then
 * observes the view model's LiveData for the new day with the view lifecycle owner. Updates go
 * through an ObserverAdapter wrapping a BackgroundAction built from the fragment and the item
 * list.
 */
package app.ui2;

import androidx.lifecycle.u3a4d_2;

import app.diary.db.BackgroundAction;
import base.Unit;
import util.functions.UnaryFunction;
import internal.Intrinsics;
import app.daily.ObserverAdapter;
import reflect.MenuItemArray;
import support.LifecycleOwner;

import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.List;

import kotlin.reflect.KProperty;

public final class DateFilterListener implements UnaryFunction {
    public final OneDayFragment holder;
    public final boolean forceReload;
    public final List items;

    public DateFilterListener(OneDayFragment holder, boolean forceReload, List items) {
        this.holder = holder;
        this.forceReload = forceReload;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        long millis = (Long) obj;
        KProperty[] bindingDelegates = OneDayFragment.$$delegatedProperties;
        OneDayFragment oneDay = this.holder;
        long currentTime = oneDay.currentTime;
        // A reload happens when the time is positive and differs from currentTime, or whenever
        // forceReload is set. With currentTime 1000, a value of 1000 or 0 does nothing unless
        // forced, while 2000 reloads.
        if ((millis > 0 && currentTime != millis) || this.forceReload) {
            oneDay.currentTime = millis;
            final List itemList = this.items;
            // items must be non-null once a reload happens; a null list throws here, after
            // currentTime has already been changed.
            Intrinsics.checkNotNull(itemList);
            // Stop observing the previous day's data before switching.
            androidx.lifecycle.LiveData previous = oneDay.job;
            if (previous != null) {
                previous.removeObservers(oneDay.getViewLifecycleOwner());
            }
            androidx.lifecycle.LiveData dbList = ((MainViewModel) oneDay.mainViewModel.getValue()).getDiaryLiveData(millis);
            oneDay.job = dbList;
            androidx.lifecycle.LifecycleOwner lifecycleOwner = oneDay.getViewLifecycleOwner();
            final OneDayFragment fragment = this.holder;
            dbList.observe(lifecycleOwner, new ObserverAdapter(7, new BackgroundAction(10, fragment, itemList)));
        }
        return Unit.INSTANCE;
    }
}
