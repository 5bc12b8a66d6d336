/*
 * Runs the on-this-day screen. It sets up a RecyclerView over a FastAdapter holding one
 * AdapterItem, adds two checkable toolbar items tied to DisplayOptionsViewModel, shows a loading
 * state and hands the label list of an app-wide LabelStatsViewModel to SummaryObserver. When
 * MainViewModel.isLimit is set, a counter stored through SpUtils caps use: onResume raises it, and
 * onViewCreated shows what is left and locks the list once the counter reaches 5. The view models
 * are created lazily on first use, and the binding is read through bindingDelegate with
 * PROPERTIES[0].
 */
package app.daily;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.u885_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.view.StatusLayout;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;


import java.util.ArrayList;

import app.adapter.FastAdapter;
import app.binding.ViewBindingProperty;
import app.diary.async.LabelStatsViewModel;
import app.fragment.BindingProperty;
import app.items.AdapterItem;
import app.lifecycle.ViewLifecycleOwner;
import app.tasks.ScrollCaptureTask;
import app.ui.binding.TrailTipBinding;
import app.ui2.BaseLayoutFragment;
import util.collections.CollectionChecks;
import util.delegates.FunctionUtils;
import util.jvm.Intrinsics;
import util.jvm.MutableProperty1;
import util.reflect.MenuItemArray;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import views.ViewVisibilityUtils;

public final class OnThisDayFragment extends BaseLayoutFragment {

    /**
     * One-element table whose entry 0 is the bind property reference built in the static block;
     * getBinding passes it to bindingDelegate.
     */
    public static final KProperty[] PROPERTIES;
    public final AdapterItem adapter;
    public final ViewBindingProperty bindingDelegate;
    public final ViewModelLazy displayOptionsViewModel;
    public final ViewModelLazy mainViewModel;
    public final ArrayList labelIds;
    public final int layoutId;
    public final String trialCountKey;

    public OnThisDayFragment() {
        super();

        this.layoutId = R.layout.fragment_on_this_day;
        // getBinding reads the view binding through this delegate.
        this.bindingDelegate = new ViewBindingProperty(2, new ViewBindingFactory(1));

        // The view model's owner comes from ReturnFragmentLambda kind 0, wrapped in a Lazy that
        // the store, factory and extras producers below all share.
        ReturnFragmentLambda mainOwner = new ReturnFragmentLambda(this, 0);

        Lazy mainLazyOwner = FunctionUtils.lazy(new u885_2(5, mainOwner));

        // ViewModelLazy takes the class, then the store, factory and extras producers; nothing is
        // created until getValue is first called in onViewCreated.
        this.mainViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelValueLambda(mainLazyOwner, 2),
            new LabelLazyOwner(this, mainLazyOwner, 1),
            new ViewModelValueLambda(mainLazyOwner, 3)
        );

        // The display options follow the same pattern, with owner lambda kind 1 and their own
        // Lazy.
        ReturnFragmentLambda displayOwner = new ReturnFragmentLambda(this, 1);

        Lazy displayLazyOwner = FunctionUtils.lazy(new u885_2(6, displayOwner));

        this.displayOptionsViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DisplayOptionsViewModel.class),
            new ViewModelValueLambda(displayLazyOwner, 4),
            new LabelLazyOwner(this, displayLazyOwner, 0),
            new ViewModelValueLambda(displayLazyOwner, 5)
        );

        this.labelIds = new ArrayList();
        // The item adapter is wrapped in a new FastAdapter each time the view is created, while
        // this field keeps the same instance.
        this.adapter = new AdapterItem();
        // onViewCreated reads this key and onResume writes it.
        this.trialCountKey = "on_this_day_trial_count";
    }

    public final TrailTipBinding getBinding() {
        KProperty property = PROPERTIES[0];
        return (TrailTipBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String key = this.trialCountKey;
        Integer defaultValue = 0;
        int current = SpUtils.get(key, defaultValue);

        // The count rises on every resume, limited or not, and is capped at 5: 3 becomes 4 while 5
        // stays 5, so 5 minus the count never drops below 0.
        current = Math.min(current + 1, 5);

        SpUtils.save(key, current);
    }

    public final DisplayOptionsViewModel getDisplayOptions() {
        return (DisplayOptionsViewModel) this.displayOptionsViewModel.getValue();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // A missing activity, or one that is not a CommonActivity, skips the header step.
        FragmentActivity act = getActivity();

        CommonActivity commonActivity;

        if (act instanceof CommonActivity) {
            commonActivity = (CommonActivity) act;
        } else {
            commonActivity = null;
        }

        if (commonActivity != null) {
            View rootView = commonActivity.headerView;
            if (rootView != null) {
                // Hides the activity's own root view while this screen is up.
                rootView.setVisibility(View.GONE);
            }
        }

        MainViewModel viewModel = (MainViewModel) this.mainViewModel.getValue();

        if (viewModel.isLimit) {
            // onViewCreated runs before onResume, so this is the count before this visit's
            // increment: on a first visit it is 0, the tip reads 5, and onResume then stores 1.
            Integer trialCount = SpUtils.get(this.trialCountKey, 0);

            ViewVisibilityUtils.show(getBinding().trailTipLayout);

            // The remaining uses are 5 minus the count, so a count of 2 shows 3.
            getBinding().tvTrailTip.setText(
                getString(
                    R.string.on_this_day_trial_count,
                    String.valueOf(5 - trialCount.intValue())
                )
            );

            // Below 5 the lock stays hidden; at 5 it covers the list, and its clicks go to
            // NavigationClickListener kind 0.
            if (trialCount.intValue() < 5) {
                ViewVisibilityUtils.hide(getBinding().lockView);
            } else {
                ViewVisibilityUtils.show(getBinding().lockView);

                getBinding().lockView.setOnClickListener(
                    new NavigationClickListener(this, 0)
                );
            }
        } else {
            // Without the limit, neither the lock nor the tip is shown.
            ViewVisibilityUtils.hide(getBinding().lockView);
            ViewVisibilityUtils.hide(getBinding().trailTipLayout);
        }

        // A null item animator turns off RecyclerView's change animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = getBinding().recyclerView;
        AdapterItem itemAdapter = this.adapter;

        Intrinsics.checkNotNullParameter(itemAdapter, "adapter");

        // The single item adapter goes in at index 0, and setParent links it back to the
        // FastAdapter.
        FastAdapter fastAdapter = new FastAdapter();
        ArrayList adapters = fastAdapter.adapters;
        adapters.add(0, itemAdapter);
        itemAdapter.setParent(fastAdapter);

        int index = 0;

        // Each adapter's position is set to its index in the list, 0 for the only one here; a
        // negative index means the int counter wrapped past Integer.MAX_VALUE.
        for (Object object : adapters) {
            int next = index + 1;
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }

            AdapterItem item = (AdapterItem) object;
            item.position = index;
            index = next;
        }

        // The positions are in place before refreshIndex runs, and the adapter is attached only
        // after both steps.
        fastAdapter.refreshIndex();
        recyclerView.setAdapter(fastAdapter);
        Menu menu = getBinding().toolBar.getMenu();

        // The check state is copied from showLabels once, at this point, and clicks go to
        // ToggleMenuItemListener kind 0; setShowAsAction(0) is SHOW_AS_ACTION_NEVER, which keeps
        // the item in the overflow menu.
        menu.add(R.string.show_labels)
            .setIcon(R.drawable.tag_outline)
            .setCheckable(true)
            .setChecked(((Boolean) getDisplayOptions().showLabels.getValue()).booleanValue())
            .setOnMenuItemClickListener(
                new ToggleMenuItemListener(this, 0)
            )
            .setShowAsAction(0);

        // The same setup for showTime, with listener kind 1.
        menu.add(R.string.show_time)
            .setIcon(R.drawable.clock_time_eight_outline)
            .setCheckable(true)
            .setChecked(((Boolean) getDisplayOptions().showTime.getValue()).booleanValue())
            .setOnMenuItemClickListener(
                new ToggleMenuItemListener(this, 1)
            )
            .setShowAsAction(0);

        StatusLayout statusLayout = getBinding().statusLayout;

        // Shows the loading state with the empty view hidden until labelList reports.
        ViewVisibilityUtils.show(statusLayout.loadingView);

        LinearLayout emptyView = statusLayout.emptyView;
        // The layout may have no empty view, so it is hidden only when present.
        if (emptyView != null) {
            ViewVisibilityUtils.hide(emptyView);
        }

        ViewVisibilityUtils.show(statusLayout);

        AppIns app = AppIns.instance;

        Intrinsics.checkNotNullExpressionValue(app, "app");

        // The provider is keyed to the application object, so the LabelStatsViewModel outlives
        // this fragment and is shared by anything that asks the same provider.
        ViewModelProvider provider = new ViewModelProvider(app);

        LabelStatsViewModel statsModel = (LabelStatsViewModel) provider.get(LabelStatsViewModel.class);
        LifecycleOwner owner = getViewLifecycleOwner();

        SummaryObserver summaryObserver = new SummaryObserver(this, 0);

        ObserverAdapter observer = new ObserverAdapter(1, summaryObserver);

        // Observing with the view's lifecycle owner stops updates once the view is destroyed;
        // SummaryObserver kind 0 receives each list through ObserverAdapter kind 1.
        statsModel.getLabelList().observe(owner, observer);
        // The toolbar's navigation icon goes to NavigationClickListener kind 1.
        getBinding().toolBar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
    }

    static {
        // Builds the property reference for bind with its getter signature; PROPERTIES[0] holds it
        // for getBinding.
        PropertyReference1Impl bindProperty = new PropertyReference1Impl(
            OnThisDayFragment.class,
            "bind",
            "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentOnThisDayBinding;",
            0
        );

        Reflection.property1(bindProperty);

        KProperty[] properties = new KProperty[1];
        properties[0] = bindProperty;

        PROPERTIES = properties;
    }

}
