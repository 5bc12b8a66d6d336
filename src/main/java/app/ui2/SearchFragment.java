/*
 * Shows the search screen from fragment_search: it hides the host's header view when the host is a
 * CommonActivity, sets up a RecyclerView with a FastAdapter wrapping a single AdapterItem, and
 * wires the toolbar's navigation button. The label list from the LabelStatsViewModel is observed
 * with the view lifecycle, and each emission goes to a DiaryByDateQuery that holds the adapter
 * item and the adapter. MainViewModel comes from one ViewModelLazy exposed under three field
 * names.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FastAdapter;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelProducerLambda;
import app.daily.ViewModelValueLambda;
import app.diary.async.LabelStatsViewModel;
import app.diary.db.DiaryByDateQuery;
import app.ui.binding.ListEditBinding;
import common.UriUtils;
import core.LazyValue;
import core.ProducerFn;
import delegate.ViewBindingDelegate;
import fragment.LifecycleOwner;
import helpers.ColorResolver;
import items.AdapterItem;
import lazyinit.LazyInitializer;
import reflect.MenuItemArray;
import runtime.Intrinsics;
import runtime.KClassRef;
import runtime.MutablePropertyRef1;
import runtime.Reflection;
import ui.insets.ViewBindingProperty;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

public final class SearchFragment extends BaseLayoutFragment {
    public static final DialogOpener dialogOpener;
    public static final Navigator navigator;
    /**
     * Holds the property reference that bindingDelegate takes as the key for the bind property.
     */
    public static final MenuItemArray[] bindingProperties;
    /**
     * Created with ViewBindingFactory 14; every read in onViewCreated casts its value to
     * ListEditBinding.
     */
    public final ViewBindingProperty bindingDelegate;
    public final ViewModelLazy mainViewModel;
    // The same lazy under the names the search callbacks read.
    public final ViewModelLazy viewModel;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Its value is cast to LabelStatsViewModel in onViewCreated, so LazyInitializer 4 must supply
     * one.
     */
    public final LazyValue uiStateLazy;
    public final int layoutId;

    static {
        Reflection.INSTANCE.getClass();
        bindingProperties = new MenuItemArray[]{
                new MutablePropertyRef1(
                        SearchFragment.class,
                        "bind",
                        "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentSearchBinding;"
                )
        };
        dialogOpener = new DialogOpener();
        navigator = new Navigator();
    }

    public SearchFragment() {
        this.uiStateLazy = new LazyValue(new LazyInitializer(4));
        this.bindingDelegate = new ViewBindingDelegate(2, new ViewBindingFactory(14));
        this.layoutId = R.layout.fragment_search;
        androidx.lifecycle.u885_2 ownerLambda = new androidx.lifecycle.u885_2(17, this);
        ProducerFn producerFn = ColorResolver.wrapProducer(new androidx.lifecycle.u885_2(18, ownerLambda));
        kotlin.reflect.KClass otherClass = Reflection.kotlinClass(MainViewModel.class);
        ViewModelValueLambda ownerProducer = new ViewModelValueLambda(producerFn, 20);
        ViewModelValueLambda extrasProducer = new ViewModelValueLambda(producerFn, 21);
        ViewModelProducerLambda viewModelProducerLambda = new ViewModelProducerLambda(7, this, producerFn);
        // ViewModelLazy creates or fetches the MainViewModel on first value access and returns the
        // same instance afterwards.
        this.mainViewModel = new ViewModelLazy(otherClass, ownerProducer, viewModelProducerLambda, extrasProducer);
        this.viewModel = this.mainViewModel;
        this.viewModelDelegate = this.mainViewModel;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws when the fragment is not attached, so this runs only while
        // attached.
        Object activityObj = requireActivity();
        // Only a CommonActivity exposes headerView; any other host is left as it is.
        if (!(activityObj instanceof CommonActivity)) {
            activityObj = null;
        }
        CommonActivity commonActivity = (CommonActivity) activityObj;
        if (commonActivity != null) {
            final View headerView = commonActivity.headerView;
            if (headerView != null) {
                // The bar also gives up its layout space.
                headerView.setVisibility(View.GONE);
            }
        }
        // A single item adapter is placed at index 0 and then attached to the fast adapter.
        final AdapterItem adapterItem = new AdapterItem();
        final FastAdapter fastAdapter = new FastAdapter();
        fastAdapter.items.add(0, adapterItem);
        adapterItem.attachTo(fastAdapter);
        // Each attached item adapter gets its index in the list
        int i = 0;
        for (Object o : fastAdapter.items) {
            int itemIndex = i + 1;
            if (i < 0) {
                UriUtils.throwIndexOverflow();
                throw null;
            }
            ((AdapterItem) o).position = i;
            i = itemIndex;
        }
        // Registers the item adapters only after their positions are set; with one item that
        // position is 0.
        fastAdapter.addAdapters(fastAdapter.items);
        RecyclerView recyclerView = ((ListEditBinding) this.bindingDelegate.getValue(this, bindingProperties[0])).recyclerView;
        Context context = recyclerView.getContext();
        // Vertical linear layout built from the list's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(fastAdapter);
        ListEditBinding binding = (ListEditBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.datepicker.u1e81_2(15, this));
        LiveData labelList = ((LabelStatsViewModel) this.uiStateLazy.getValue()).getLabelList();
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        DiaryByDateQuery query = new DiaryByDateQuery(this, adapterItem, fastAdapter, 1);
        // Observing with the view lifecycle owner stops updates when the view is destroyed; each
        // emitted label list is passed to query.invoke.
        labelList.observe(lifecycleOwner, new app.daily.ObserverAdapter(1, query::invoke));
    }
}
