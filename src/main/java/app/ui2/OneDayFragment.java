/*
 * Shows one day's diary entries in a RecyclerView and keeps that list in step with events and view
 * models. The constructor wires the binding delegate, a MainViewModel, a TimestampViewModel from a
 * lazily resolved owner, and a CompositeAdapter whose sole child is dayAdapter. onViewCreated
 * registers the fragment as a subscriber, attaches the adapter, shows the content and, when opened
 * from OnThisDay, loads the passed time and puts a share item on the host toolbar; onDestroyView
 * unregisters it. Loads go through loadTime, and DiarySavedEvent re-triggers it with the saved
 * entry's time.
 */
package app.ui2;

import android.view.MenuItem;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.binding.ViewBindingProperty;
import app.color.ColorResolver;
import app.daily.ObserverAdapter;
import app.daily.OwnerViewModelLambda;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelValueLambda;
import app.ui.binding.ListStatusBinding;
import app.diary.async.LabelStatsViewModel;
import app.diary.async.TimestampViewModel;
import app.diary.db.DiarySavedEvent;
import app.dialog.AlertDialogBuilder;
import app.fragment.ViewLifecycleOwner;
import app.image.AppUtils;
import app.image.SyncStatusEvent;
import app.recycler.CompositeAdapter;
import app.view.ViewVisibilityUtils;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AlertEvent;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.view.StatusLayout;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import ui.insets.AlertDialogBuilderBase;
import ui.insets.AlertDialogParams;
import ui.insets.HostActivity;
import ui.insets.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OneDayFragment extends BaseLayoutFragment {
    /**
     * Its single entry, at index 0, is the property reference getBind passes to the binding
     * delegate.
     */
    public static final KProperty[] $$delegatedProperties;

    public FragmentRefreshTask dataHolder;

    public final ViewBindingDelegate binding$delegate;

    public final int layoutId;

    /**
     * Built from three ViewModelStateSupplier producers, so nothing is resolved until the first
     * getValue in onViewCreated.
     */
    public final ViewModelLazy mainViewModel$delegate;

    // The same lazy under the name the list callbacks read.
    public final ViewModelLazy mainViewModel;

    public final ViewModelLazy dayViewModel$delegate;

    public final AdapterItem dayAdapter;

    public final CompositeAdapter concatAdapter;

    /**
     * Starts at -1, a value loadTime would never accept because it needs a positive time.
     */
    public long currentTime;

    public List items;

    public boolean pendingRefresh;

    public androidx.lifecycle.LiveData job;

    static {
        PropertyReference1Impl bindProperty = new PropertyReference1Impl(OneDayFragment.class, "bind",
                "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentOneDayBinding;", 0);
        $$delegatedProperties = new KProperty[]{bindProperty};
    }

    public OneDayFragment() {
        super();
        // Only a delegate is stored here; the binding is fetched by getBind through getValue,
        // which needs the view to exist.
        this.binding$delegate = new ViewBindingProperty(2, new ViewBindingFactory(11));
        this.layoutId = R.layout.fragment_one_day;
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ViewModelStateSupplier storeProducer = new ViewModelStateSupplier(this, 0);
        ViewModelStateSupplier extrasProducer = new ViewModelStateSupplier(this, 1);
        ViewModelStateSupplier factoryProducer = new ViewModelStateSupplier(this, 2);
        // androidx ViewModelLazy takes the store, factory and extras producers in that order, so
        // the suppliers with kinds 0, 2 and 1 are passed in that order.
        this.mainViewModel$delegate = new ViewModelLazy(mainViewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.mainViewModel = this.mainViewModel$delegate;
        ViewModelStateSupplier largerScope = new ViewModelStateSupplier(this, 3);
        // The owner for the day view model is computed once behind a lazy, and the store, extras
        // and factory producers below all read from that same lazy.
        Lazy ownerProducer$delegate = ColorResolver.lazy(new androidx.lifecycle.u885_2(14, largerScope));
        KClass dayViewModelClass = Reflection.getOrCreateKotlinClass(TimestampViewModel.class);
        ViewModelValueLambda dayStoreProducer = new ViewModelValueLambda(ownerProducer$delegate, 16);
        ViewModelValueLambda dayExtrasProducer = new ViewModelValueLambda(ownerProducer$delegate, 17);
        OwnerViewModelLambda dayFactoryProducer = new OwnerViewModelLambda(5, this, ownerProducer$delegate);
        this.dayViewModel$delegate = new ViewModelLazy(dayViewModelClass, dayStoreProducer, dayFactoryProducer, dayExtrasProducer);
        this.dayAdapter = new AdapterItem();
        CompositeAdapter adapter = new CompositeAdapter();
        ArrayList adapters = adapter.adapters;
        int index = 0;
        // dayAdapter is inserted at position 0 and attached before the numbering loop, so it ends
        // up with index 0.
        adapters.add(0, this.dayAdapter);
        this.dayAdapter.attachTo(adapter);
        // number every attached adapter by its position in the list
        for (Object item : adapters) {
            int next = index + 1;
            // A negative index means the counter wrapped past Integer.MAX_VALUE;
            // throwIndexOverflow throws, so the throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((AdapterItem) item).index = index;
            index = next;
        }
        // Called after the loop so the cache is rebuilt with the final indices.
        adapter.refreshCache();
        this.concatAdapter = adapter;
        this.currentTime = -1L;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void alert(AlertEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AlertDialogBuilderBase builder = new AlertDialogBuilder(requireContext());
        String text = event.getText();
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.message = text;
        params.cancelable = false;
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleSyncStatus(SyncStatusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String status = event.status;
        if (!Intrinsics.areEqual(status, "SYNC_STATUS_START")) {
            Intrinsics.areEqual(status, "SYNC_STATUS_FINISH");
        }
    }

    @Subscribe
    public final void updateCurrentTime(DiarySavedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Long time = event.createdAt;
        if (time.longValue() <= 0L) {
            time = null;
        }
        if (time != null) {
            loadTime(time);
        }
    }

    /**
     * Reads the binding through the delegate on each call, using the one stored property
     * reference.
     */
    public final ListStatusBinding getBind() {
        KProperty property = OneDayFragment.$$delegatedProperties[0];
        return (ListStatusBinding) this.binding$delegate.getValue(this, property);
    }

    @Override
    public final void onDestroyView() {
        // The subscriber registered in onViewCreated goes with the view.
        super.onDestroyView();
        AppUtils.unregisterSubscriber(this);
    }

    /**
     * The host activity's view model store, creation extras and factory, in that order: the scope
     * of the shared MainViewModel.
     */
    public final kotlin.Triple getState() {
        return new kotlin.Triple(requireActivity().getViewModelStore(), requireActivity().getDefaultViewModelCreationExtras(),
                requireActivity().getDefaultViewModelProviderFactory());
    }

    /**
     * The first call resolves TimestampViewModel from the lazily produced owner; later calls
     * return the instance ViewModelLazy cached.
     */
    public final TimestampViewModel getDayViewModel() {
        return (TimestampViewModel) this.dayViewModel$delegate.getValue();
    }

    /**
     * Example: a time of 0 becomes null and nothing launches; a positive time starts
     * DiaryIdEmitFunction, which launchWhenStarted holds back until the fragment is at least
     * started.
     */
    public final void loadTime(long time) {
        Long value = time;
        if (time <= 0L) {
            value = null;
        }
        if (value != null) {
            long validTime = value;
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new DiaryIdEmitFunction(this, validTime, null));
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with the unregister in onDestroyView, so events reach the
        // fragment only while it has a view.
        AppUtils.registerSubscriber(this);
        RecyclerView recyclerView = this.getBind().recyclerView;
        // A new layout manager is made for each new RecyclerView, while the same concatAdapter is
        // reused across view recreations.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.getBind().recyclerView.setAdapter(this.concatAdapter);
        StatusLayout statusLayout = this.getBind().statusLayout;
        // Content is shown, the state layout hidden if the layout has one, and the whole
        // StatusLayout made visible.
        ViewVisibilityUtils.show(statusLayout.contentView);
        LinearLayout stateLayout = statusLayout.stateLayout;
        if (stateLayout != null) {
            ViewVisibilityUtils.hide(stateLayout);
        }
        ViewVisibilityUtils.show(statusLayout);
        BaseBundle args = getArguments();
        CommonActivity activity = null;
        // Only the OnThisDay path loads a day and changes the toolbar. Missing arguments give time
        // 0, which loadTime ignores, and the share item then carries 0 too.
        if (Intrinsics.areEqual(args != null ? args.getString("from") : null, "OnThisDay")) {
            BaseBundle timeArgs = getArguments();
            long time;
            if (timeArgs != null) {
                time = timeArgs.getLong("time");
            } else {
                time = 0L;
            }
            loadTime(time);
            FragmentActivity hostActivity = getActivity();
            if (hostActivity instanceof CommonActivity) {
                activity = (CommonActivity) hostActivity;
            }
            // The menu is cleared first so recreating the view does not stack share items; the
            // listener gets the same time that was loaded.
            if (activity != null) {
                Toolbar toolbar = activity.toolbar;
                if (toolbar != null) {
                    toolbar.getMenu().clear();
                    toolbar.getMenu().add(R.string.share_image).setIcon(R.drawable.ic_outline_share_24)
                            .setOnMenuItemClickListener(new CopyIdMenuListener(this, time)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            }
        }
        AppIns app = AppIns.instance;
        // This provider is keyed to the application object, so the view model is not tied to this
        // fragment or its activity.
        LabelStatsViewModel labelStatsViewModel = (LabelStatsViewModel) new ViewModelProvider(app).get(LabelStatsViewModel.class);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ListObserver labelObserver = new ListObserver(this, 0);
        ObserverAdapter observer = new ObserverAdapter(7, labelObserver);
        // Both observers use the view lifecycle owner, so they stop with the view and are not
        // doubled when it is recreated.
        labelStatsViewModel.getLabelList().observe(lifecycleOwner, observer);
        MutableLiveData loading = ((MainViewModel) this.mainViewModel$delegate.getValue()).isLoading;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        ListObserver loadingObserver = new ListObserver(this, 1);
        loading.observe(loadingOwner, new ObserverAdapter(7, loadingObserver));
    }
}
