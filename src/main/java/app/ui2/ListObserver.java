/*
 * Reacts to OneDayFragment LiveData values, chosen by caseIndex: index 0 takes a new item list and
 * re-observes the day timestamp with it, and any other index takes a Boolean that moves the
 * timestamp back when true.
 */
package app.ui2;

import java.util.List;

import app.daily.ObserverAdapter;
import reflect.MenuItemArray;
import runtime.Intrinsics;
import util.functions.UnaryFunction;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class ListObserver implements UnaryFunction {
    public final OneDayFragment owner;
    public final int caseIndex;

    public ListObserver(final OneDayFragment oneDayFragment, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = oneDayFragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        Unit unit;
        switch (this.caseIndex) {
            case 0: {
                final List list = (List) p0;

                // changed is true when the new list is not equal to the stored one, and it is
                // handed to the listener below.
                final boolean changed = !Intrinsics.areEqual(list, this.owner.items);
                this.owner.items = list;
                // Drops the timestamp observers tied to the view lifecycle owner, so each new list
                // replaces the previous DateFilterListener instead of stacking another.
                this.owner.getDayViewModel().timestamp.removeObservers(this.owner.getViewLifecycleOwner());

                final MutableLiveData dateTime = this.owner.getDayViewModel().timestamp;
                final LifecycleOwner lifecycleOwner = this.owner.getViewLifecycleOwner();
                final DateFilterListener listener = new DateFilterListener(this.owner, changed, list);
                dateTime.observe(lifecycleOwner, new ObserverAdapter(7, listener));

                unit = Unit.INSTANCE;
                break;
            }
            default: {
                final Boolean flag = (Boolean) p0;
                KProperty[] properties = OneDayFragment.$$delegatedProperties;
                // A null value fails on unboxing; false leaves the timestamp untouched.
                if (flag.booleanValue()) {
                    // For example a timestamp of 1000000 becomes 999999, and setValue notifies the
                    // timestamp observers, including the DateFilterListener added by index 0.
                    final MutableLiveData dateTime = this.owner.getDayViewModel().timestamp;
                    final Long current = (Long) this.owner.getDayViewModel().timestamp.getValue();
                    // Steps back one millisecond from the current date, or from now when none is set
                    dateTime.setValue((current != null ? current.longValue() : System.currentTimeMillis()) - 1L);
                }
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }
}
