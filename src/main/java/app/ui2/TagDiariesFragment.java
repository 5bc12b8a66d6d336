/*
 * Lists the diaries of one tag in a RecyclerView. onViewCreated reads the tag id from the "lid"
 * argument and finishes the host activity when that id is blank. Otherwise it wires the toolbar
 * and observes the label list through LabelObserver. Two item adapters are combined in one
 * FastAdapter, with an EndlessScrollListener built around headerAdapter. refresh resets that
 * listener, clears the adapters and asks LabelDiaryViewModel for page 0 of tagId with pageRequest.
 */
package app.ui2;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.daily.ObserverAdapter;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelValueLambda;
import app.diary.async.LabelDiaryViewModel;
import app.diary.async.LabelStatsViewModel;
import app.ui.binding.RefreshListBinding;
import androidx.lifecycle.ViewModelLazy;
import reflection.KProperty;
import lang.LazyProperty;
import lang.LazyValue;
import collections.ArrayUtils;
import adapters.AdapterItem;
import fastadapter.FastAdapter;
import initializers.LazyInitializer;
import callbacks.Callback;
import lazy.LazyUtils;
import binding.ViewBindingDelegate;
import text.StringListUtils;
import paging.PageRequest;
import runtime.Intrinsics;
import runtime.KClass;
import runtime.PropertyReference;
import runtime.Reflection;
import ui.insets.FragmentViewBinding;
import ui.insets.InsetsActivity;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class TagDiariesFragment extends BaseLayoutFragment {
    public static final KProperty[] bindingProperties;
    public static final Navigator Companion;
    public boolean isEndReached;
    public boolean isInitialized;
    public boolean isLoadingMore;
    public final FragmentViewBinding bindingDelegate;
    public final int layoutId;
    public final ViewModelLazy mainViewModelLazy;
    public final ViewModelLazy diaryViewModelLazy;
    public final AdapterItem headerAdapter;
    public final AdapterItem footerAdapter;
    public final FastAdapter concatAdapter;
    public final EndlessScrollListener loadMoreListener;
    public final LazyValue tagViewModelLazy;
    /**
     * Empty until onViewCreated reads "lid"; refresh sends whatever value it holds at that moment.
     */
    public String tagId;
    /**
     * Starts as a PageRequest of 0 and 0 and is passed unchanged to loadDiariesForLabel by
     * refresh.
     */
    public androidx.core.util.Pair<Long, Long> pageRequest;

    static {
        PropertyReference bindProperty = new PropertyReference(TagDiariesFragment.class, "bind",
                "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentTagDiariesBinding;");
        Reflection.factory.getClass();
        bindingProperties = new KProperty[]{bindProperty};
        Companion = new Navigator();
    }

    public TagDiariesFragment() {
        // Loop index for attaching the item adapters below.
        int i = 0;
        bindingDelegate = new ViewBindingDelegate(2, new ViewBindingFactory(5));
        layoutId = R.layout.fragment_tag_diaries;
        // Each view model lazy has its own owner lazy, shared by its store, extras and factory
        // producers, so each owner is worked out once.
        FragmentProducer ownerProducer = new FragmentProducer(this, 0);
        LazyProperty ownerLazy = LazyUtils.lazy(new androidx.lifecycle.u885_2(10, ownerProducer));
        kotlin.reflect.KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ViewModelValueLambda storeProducer = new ViewModelValueLambda(ownerLazy, 10);
        ViewModelValueLambda extrasProducer = new ViewModelValueLambda(ownerLazy, 11);
        FactoryProducer factoryProducer = new FactoryProducer(this, ownerLazy, 1);
        mainViewModelLazy = new ViewModelLazy(mainViewModelClass, storeProducer, factoryProducer, extrasProducer);
        // diaryViewModelLazy backs getTagViewModel, which refresh uses to request diaries.
        FragmentProducer ownerProducer2 = new FragmentProducer(this, 1);
        LazyProperty ownerLazy2 = LazyUtils.lazy(new androidx.lifecycle.u885_2(11, ownerProducer2));
        kotlin.reflect.KClass diaryViewModelClass = Reflection.getOrCreateKotlinClass(LabelDiaryViewModel.class);
        ViewModelValueLambda storeProducer2 = new ViewModelValueLambda(ownerLazy2, 12);
        ViewModelValueLambda extrasProducer2 = new ViewModelValueLambda(ownerLazy2, 13);
        FactoryProducer factoryProducer2 = new FactoryProducer(this, ownerLazy2, 0);
        diaryViewModelLazy = new ViewModelLazy(diaryViewModelClass, storeProducer2, factoryProducer2, extrasProducer2);
        headerAdapter = new AdapterItem();
        footerAdapter = new AdapterItem();
        // footerAdapter comes first in this list, so the loop below gives footerAdapter order 0
        // and headerAdapter order 1.
        List list = ArrayUtils.listOf(new AdapterItem[]{footerAdapter, headerAdapter});
        FastAdapter fastAdapter = new FastAdapter();
        ArrayList adapters = fastAdapter.adapters;
        adapters.addAll(list);
        int size = adapters.size();
        // Attaches each item adapter to the combined adapter in list order
        for (; i < size; i++) {
            AdapterItem adapter = (AdapterItem) adapters.get(i);
            adapter.attach(fastAdapter);
            adapter.order = i;
        }
        fastAdapter.addAdapters(adapters);
        concatAdapter = fastAdapter;
        // The listener gets this fragment and headerAdapter; refresh later resets its currentPage,
        // loading and maxTotal fields directly.
        loadMoreListener = new EndlessScrollListener(this, headerAdapter);
        // LazyInitializer builds the LabelStatsViewModel on first read; onViewCreated observes its
        // label list.
        LazyInitializer initializer = new LazyInitializer(3);
        tagViewModelLazy = new LazyValue(initializer);
        tagId = "";
        pageRequest = new PageRequest(0L, 0L);
    }

    public final RefreshListBinding getBinding() {
        // The delegate is queried with the single bind property held in bindingProperties.
        return (RefreshListBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final LabelDiaryViewModel getTagViewModel() {
        return (LabelDiaryViewModel) this.diaryViewModelLazy.getValue();
    }

    // Resets paging and reloads the diaries of the current tag
    public final void refresh() {
        Objects.toString(this.pageRequest);
        // footerAdapter is cleared before the listener is reset and headerAdapter after the
        // combined adapter, so both item lists are empty before the new request.
        this.footerAdapter.clear();
        EndlessScrollListener endlessScrollListener = this.loadMoreListener;
        // Listener state goes back to page 0 with loading true and maxTotal 0, so later scroll
        // counting starts from an empty list.
        endlessScrollListener.currentPage = 0;
        endlessScrollListener.loading = true;
        endlessScrollListener.maxTotal = 0;
        // loadPage receives 0, the same page currentPage was just set to.
        endlessScrollListener.loadPage(0);
        this.concatAdapter.clearAll();
        this.headerAdapter.clear();
        // The last argument, 0, matches the page the listener was reset to, so the first batch for
        // the tag is requested again.
        getTagViewModel().loadDiariesForLabel(this.tagId, this.pageRequest, 0);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Only a CommonActivity host gets its headerView hidden; any other host, or a null header,
        // is left as it is.
        CommonActivity commonActivity = activity instanceof CommonActivity ? (CommonActivity) activity : null;
        if (commonActivity != null) {
            View view2 = commonActivity.headerView;
            if (view2 != null) {
                // 8 is View.GONE, so the header also stops taking layout space.
                view2.setVisibility(8);
            }
        }
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // concatAdapter is a final field built in the constructor, so the same adapter is set each
        // time a view is created.
        recyclerView.setAdapter(this.concatAdapter);
        BaseBundle args = this.getArguments();
        String string;
        // A missing bundle or a missing "lid" key gives an empty id.
        if (args == null || (string = args.getString("lid")) == null) {
            string = "";
        }
        this.tagId = string;
        // A blank id, for example "  ", finishes the activity and returns before the toolbar
        // listeners and the label observer are set.
        if (StringListUtils.isBlank(string)) {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        // Navigation clicks and menu item clicks go to separate callbacks; the menu callback also
        // gets the root view.
        getBinding().toolbar.setNavigationOnClickListener(new com.google.android.material.datepicker.u1e81_2(13, this));
        getBinding().toolbar.setOnMenuItemClickListener(new Callback(5, this, view));
        ((LabelStatsViewModel) this.tagViewModelLazy.getValue()).getLabelList().observe(getViewLifecycleOwner(), new ObserverAdapter(3, new LabelObserver(this, 0)));
    }
}
