/*
 * Refreshes the MainFragment when invoked as a Supplier, telling refresh whether the
 * OneDayFragment's day adapter holds at least ten items.
 */
package app.ui2;

import android.content.Context;

import core.Unit;
import items.AdapterItem;
import reflect.MenuItemArray;
import util.functions.Supplier;

import com.mad.android.minimaldaily.ui.MainFragment;

import kotlin.reflect.KProperty;

public final class FragmentRefreshTask implements Supplier {
    public final MainFragment fragment;
    public final Context context;
    public final OneDayFragment onedayFragment;

    public FragmentRefreshTask(final MainFragment mainFragment, final Context context, final OneDayFragment onedayFragment)
    {
        this.fragment = mainFragment;
        this.context = context;
        this.onedayFragment = onedayFragment;
    }

    @Override
    public final Object get() {
        KProperty[] properties = MainFragment.delegatedProperties;
        app.adapter.AdapterItem adapterItem = this.onedayFragment.dayAdapter;
        // A missing adapter counts as 0 items; 9 items passes false and 10 passes true.
        Boolean hasManyItems = (adapterItem != null ? adapterItem.getCount() : 0) >= 10;
        this.fragment.refresh(this.context, hasManyItems);
        return Unit.INSTANCE;
    }
}
