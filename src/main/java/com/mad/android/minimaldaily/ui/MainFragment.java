/*
 * Runs the home screen: a horizontal pager of day pages, a calendar, a fab, and more and search
 * buttons, all wired up in onViewCreated. The view model's nowTrigger holds the selected time, and
 * updateDayPosition turns it into a pager page counted in whole days from startTime around
 * centerPage. openNewDiary works in two steps. Called with null, it inspects the current day page
 * and may wait on that page or its data. It is then called again with a Boolean that decides
 * between the pro dialog and the editor. The subscribers alert and updateCurrentTime are
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.mad.android.minimaldaily.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.u10e1_2;
import androidx.lifecycle.u1660_2;
import androidx.lifecycle.ViewModelLazy;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AlertEvent;
import com.mad.android.minimaldaily.ui.view.DraggableFabLayout;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.AlertDialogBuilder;

import extensions.ViewFinder;

import app.image.AppFlags;
import app.image.AppUtils;

import app.daily.ObserverAdapter;
import app.daily.ViewBindingFactory;
import app.daily.DailyActionLambda;

import dates.ViewVisibilityUtils;

import binding.ViewBindingDelegate;

import app.ui2.FragmentAccessor;
import app.ui2.CalendarCallback;
import app.ui2.FragmentRefreshTask;
import app.ui2.Navigator;
import app.ui2.MenuClickListener;
import app.ui2.SharePopupClickListener;
import app.ui2.BaseLayoutFragment;
import app.ui2.OneDayFragment;

import ui.insets.AlertDialogParams;
import base.BaseDialogBuilder;
import base.PropertyDelegate;

import app.diary.db.BackgroundAction;
import app.diary.db.DiarySavedEvent;

import app.ui.listeners.DayPagerAdapter;

import adapters.AdapterItem;

import colors.ColorResolver;

import app.ui.binding.CalendarBinding;

import callbacks.PageChangeCallback;

import editor.EditorLauncher;


import drawing.SharedCallbacks;

public final class MainFragment extends BaseLayoutFragment {
    // Other classes read the same array under this name.
    public static final reflect.MenuItemArray[] PROPERTIES;
    /**
     * Holds the single property reference for the binding; getBinding passes element 0 to
     * bindingProperty, and PROPERTIES holds the same object.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Stays zero until onViewCreated reads it from R.dimen.calendar_height.
     */
    public int calendarHeight;
    public long lastTimeMillis;
    public final PropertyDelegate bindingProperty = new ViewBindingDelegate(2, new ViewBindingFactory(9));
    public final int layoutId;
    public final ViewModelLazy viewModel;
    /**
     * Fixed when the fragment is constructed and never changed, so page centerPage always stands
     * for the day the fragment was created, even after midnight passes.
     */
    public final long startTime;
    /**
     * Pager index of startTime's day; lower pages are earlier days and higher ones later days,
     * which leaves 10000 earlier pages, from 0 to 9999.
     */
    public final int centerPage;

    static {
        PropertyReference1Impl bindProperty = new runtime.PropertyRefImpl(MainFragment.class, "bind", "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentMainBinding;");
        delegatedProperties = new KProperty[]{bindProperty};
        PROPERTIES = new reflect.MenuItemArray[]{(reflect.MenuItemArray) bindProperty};
    }

    public MainFragment() {
        this.layoutId = R.layout.fragment_main;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        FragmentAccessor storeProducer = new FragmentAccessor(this, 0);
        FragmentAccessor extrasProducer = new FragmentAccessor(this, 1);
        FragmentAccessor factoryProducer = new FragmentAccessor(this, 2);
        // The lazy creates MainViewModel on the first getValue; the producers go in as store,
        // factory, extras, not in the order they were built.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.startTime = System.currentTimeMillis();
        this.centerPage = 10000;
    }

    private final native void exec(Context context, Runnable runnable);


    /**
     * Runs on the main thread whatever thread posted the event, so the dialog is built there;
     * cancelable is set false before show().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void alert(AlertEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BaseDialogBuilder builder = new AlertDialogBuilder(this.㪥());
        String text = event.getText();
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.message = text;
        params.cancelable = false;
        builder.show();
    }

    @Subscribe
    public final void updateCurrentTime(DiarySavedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        long createdAt = event.createdAt;
        Long time = createdAt;
        // A createdAt of zero or below carries no usable time, so nothing changes; e.g. createdAt
        // 0 leaves nowTrigger and the pager as they are.
        if (createdAt <= 0L) {
            time = null;
        }
        if (time != null) {
            this.getViewModel().nowTrigger.setValue(time);
            // The pager follows, so the saved entry's day page shows (as a calendar tap does).
            this.updateDayPosition();
        }
    }

    // Moves the pager to the page of the current time, counted in days from startTime.
    // The name FragmentRefreshTask calls openNewDiary under.
    public final void refresh(Context context, Boolean reached) {
        openNewDiary(context, reached);
    }

    // The name CalendarCallback calls updateDayPosition under.
    public final void refreshDiaries() {
        updateDayPosition();
    }

    public final void updateDayPosition() {
        // Does nothing until nowTrigger holds a time.
        Object value = this.getViewModel().nowTrigger.getValue();
        if (value != null) {
            long now = ((Long) value).longValue();
            long start = this.startTime;
            long diff = now - start;
            int page = (int) ((diff / 86400000L) + this.centerPage);
            // Integer division drops the leftover part of a day. If that leftover added to
            // startTime lands on another day, the target moves one page further in diff's
            // direction. E.g. startTime 23:00 and now 01:00 the next day: diff is 2 h, whole days
            // 0, startTime+2 h is the next day, so page becomes 10001. Going back, startTime 01:00
            // and now 23:00 the day before gives 9999.
            if (!AppUtils.isSameDay((diff % 86400000L) + start, start)) {
                if (diff < 0) {
                    page--;
                } else {
                    page++;
                }
            }
            // false jumps straight to the page without a smooth scroll.
            getBinding().daysPager.setCurrentItem(page, false);
        }
    }

    public final MainViewModel getViewModel() {
        // ViewModelLazy creates the view model on the first call and returns the same one
        // afterwards.
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Builds a horizontal menu row in code: the text, 48 dp tall, fills the width and is followed
     * by a 16 dp icon, and the whole row takes the click.
     */
    public final LinearLayout createMenuItem(final int iconResId, final int textResId, final View.OnClickListener onClickListener) {
        LinearLayout layout = new LinearLayout(this.㩍());
        TypedValue typedValue = new TypedValue();
        Context context = this.getContext();
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            }
        }
        // With no context or theme, resourceId stays 0, and setBackgroundResource(0) leaves the
        // row without a background.
        layout.setBackgroundResource(typedValue.resourceId);
        // 0 is LinearLayout.HORIZONTAL; gravity 16 is Gravity.CENTER_VERTICAL.
        layout.setOrientation(0);
        layout.setPadding(ViewFinder.dpToPx(16), 0, ViewFinder.dpToPx(16), 0);
        layout.setGravity(16);
        TextView textView = new TextView(layout.getContext());
        textView.setText(textResId);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 14 sp text follows the user's font scale.
        textView.setTextSize(2, 14.0f);
        Context textContext = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
        textView.setTextColor(ColorResolver.resolveColor(textContext, R.color.text_dark_1));
        textView.setPadding(ViewFinder.dpToPx(8), 0, 0, 0);
        textView.setGravity(16);
        // Width 0 with weight 1 lets the text take all the space the 16 dp icon leaves.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewFinder.dpToPx(Integer.valueOf(48)));
        textParams.weight = 1.0f;
        layout.addView(textView, textParams);
        ImageView iconView = new ImageView(layout.getContext());
        iconView.setImageResource(iconResId);
        layout.addView(iconView, ViewFinder.dpToPx(Integer.valueOf(16)), ViewFinder.dpToPx(Integer.valueOf(16)));
        layout.setOnClickListener(onClickListener);
        return layout;
    }

    public final void runWithContext(final Context context) {
        exec(context, new u1660_2(16, this, context));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerSubscriber in onViewCreated, so events stop arriving once the view
        // and its binding are gone.
        AppUtils.unregisterSubscriber(this);
    }

    public final CalendarBinding getBinding() {
        KProperty property = delegatedProperties[0];
        // The delegate is keyed by the bind property reference built in the static block.
        return (CalendarBinding) this.bindingProperty.getValue(this, property);
    }

    public final OneDayFragment findDayFragment(final int position) {
        // Looks up the child fragment tagged "f" plus the page position; the result is null when
        // none is attached or it is not a OneDayFragment.
        androidx.fragment.app.Fragment fragment = this.getChildFragmentManager().findFragmentByTag("f" + position);
        return fragment instanceof OneDayFragment ? (OneDayFragment) fragment : null;
    }

    /**
     * CheckVerticalScrollLayout's panel moves: collapsing slides the top panel up by
     * collapseDistance and the day pages up under it; expanding puts both back. This home screen
     * lays the pages out below the panel and sets no distance, so both leave it as it is.
     */
    public int collapseDistance;

    public final void collapsePanel() {
        // With collapseDistance 40, the panel goes to -40 and the pages to 0; expandPanel then
        // puts the panel back at 0 and the pages at 40.
        getBinding().topPanel.animate().translationY(-collapseDistance);
        getBinding().viewPager.animate().translationY(0);
    }

    public final void expandPanel() {
        getBinding().topPanel.animate().translationY(0);
        getBinding().viewPager.animate().translationY(collapseDistance);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * A null overLimit means the flag is still unknown and is worked out from the current page; a
     * Boolean is the flag that, together with the model's limit, chooses between the pro dialog
     * and the editor.
     */
    public final void openNewDiary(final Context context, final Boolean overLimit) {
        boolean reached = true;
        if (overLimit == null) {
            try {
                OneDayFragment dayFragment = this.findDayFragment(this.getBinding().daysPager.getCurrentItem());
                // No page fragment yet: observe the diary data for the present time instead,
                // removing earlier observers first so repeated calls do not stack them.
                if (dayFragment == null) {
                    androidx.lifecycle.LiveData diaryLiveData = this.getViewModel().getDiaryLiveData(System.currentTimeMillis());
                    diaryLiveData.removeObservers(this.getViewLifecycleOwner());
                    androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
                    BackgroundAction backgroundAction = new BackgroundAction(9, this, diaryLiveData);
                    diaryLiveData.observe(owner, new ObserverAdapter(6, backgroundAction));
                    return;
                }
                // While the page has a refresh pending, the flag is decided at once: fewer than 10
                // items (no adapter counts as 0) passes false, otherwise true. E.g. 9 items gives
                // false, so the pro dialog is skipped.
                if (dayFragment.pendingRefresh) {
                    app.adapter.AdapterItem dayAdapter = dayFragment.dayAdapter;
                    this.openNewDiary(context, (dayAdapter != null ? dayAdapter.getItemCount() : 0) < 10 ? false : reached);
                    return;
                }
                // Otherwise the page keeps a FragmentRefreshTask, which comes back through refresh
                // to this method later.
                dayFragment.dataHolder = new FragmentRefreshTask(this, context, dayFragment);
            }
            catch (Exception e) {
            }
            // Also reached after the catch, so a failed lookup ends the call with nothing opened.
            return;
        }
        MainViewModel model = this.getViewModel();
        boolean limitReached = overLimit.booleanValue();
        AppIns app = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        // isLimit is read below only after loadModel(app) has run with the application instance.
        model.loadModel(app);
        String jsonFlag = JsonUtils.jsonFlag;
        Intrinsics.checkNotNullExpressionValue(jsonFlag, "jsonFlag");
        char[] chars = jsonFlag.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        int sum = 0;
        for (char c : chars) {
            sum += c;
        }
        int quotient = sum / JsonUtils.requestPermissionCode;
        int flags = AppFlags.state;
        // The dialog appears only when both the model's limit and the passed flag are set.
        if (model.isLimit && limitReached) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            Navigator.showProDialog(fragmentManager, "new_diary");
            return;
        }
        // With no selected time, 0 is used; that lies in the past, so the editor opens at noon of
        // the local day that holds time 0.
        Long current = (Long) this.getViewModel().nowTrigger.getValue();
        long time;
        if (current != null) {
            time = current;
        } else {
            time = 0L;
        }
        // Today or a later time starts the editor with 0L and 6; only a past day passes a time,
        // noon of that day, with 2.
        if (ViewVisibilityUtils.isSameDay(time, System.currentTimeMillis())) {
            EditorLauncher.start(context, null, 0L, 6);
        } else if (System.currentTimeMillis() < time) {
            EditorLauncher.start(context, null, 0L, 6);
        } else {
            // Past day: create the entry at noon of that day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Milliseconds keep their value from time.
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            EditorLauncher.start(context, null, calendar.getTimeInMillis(), 2);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registered here and unregistered in onDestroyView, so the subscribers live only as long
        // as the view.
        AppUtils.registerSubscriber(this);
        this.calendarHeight = this.getResources().getDimensionPixelSize(R.dimen.calendar_height);
        this.getBinding().layoutCalendar.setOnClickListener(new SharePopupClickListener(this, 0));
        this.getBinding().calendar.setOnDisplayMonthChangeListener(new CalendarCallback(this, 1));
        this.getBinding().calendar.setOnCalendarDateSelected(new CalendarCallback(this, 2));
        DraggableFabLayout fabLayout = this.getBinding().fab;
        SharePopupClickListener fabClickListener = new SharePopupClickListener(this, 1);
        fabLayout.binding.fab.setOnClickListener(fabClickListener);
        this.getBinding().fab.setOnSwitchDayCallback(new CalendarCallback(this, 3));
        this.getBinding().ivMore.setOnClickListener(new SharePopupClickListener(this, 2));
        this.getBinding().ivSearch.setOnClickListener(new MenuClickListener(0));
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        DailyActionLambda pageFactory = new DailyActionLambda(3, this);
        int startPage = this.centerPage;
        // The adapter gets centerPage as its start page, so its pages are indexed around it, as
        // updateDayPosition expects.
        DayPagerAdapter pagerAdapter = new DayPagerAdapter(fragmentManager, lifecycle, startPage, pageFactory);
        this.getBinding().daysPager.setOrientation(0);
        // The empty transformer leaves each page at its default position.
        this.getBinding().daysPager.setPageTransformer((page, position) -> { });
        this.getBinding().daysPager.setAdapter(pagerAdapter);
        this.getBinding().daysPager.registerOnPageChangeCallback(new PageChangeCallback(5, this));
        // Opens on startTime's day.
        this.getBinding().daysPager.setCurrentItem(startPage, false);
        androidx.lifecycle.MutableLiveData nowTrigger = this.getViewModel().nowTrigger;
        androidx.lifecycle.LifecycleOwner nowOwner = this.getViewLifecycleOwner();
        CalendarCallback nowObserver = new CalendarCallback(this, 4);
        // Observers are bound to the view's lifecycle, so they end with the view rather than the
        // fragment.
        nowTrigger.observe(nowOwner, new ObserverAdapter(6, nowObserver));
        AppUtils.checkProExpiry(true);
        androidx.lifecycle.MutableLiveData loadingState = this.getViewModel().loadingState;
        androidx.lifecycle.LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        CalendarCallback loadingObserver = new CalendarCallback(this, 5);
        loadingState.observe(loadingOwner, new ObserverAdapter(6, loadingObserver));
        androidx.lifecycle.MutableLiveData isLoading = this.getViewModel().isLoading;
        androidx.lifecycle.LifecycleOwner isLoadingOwner = this.getViewLifecycleOwner();
        CalendarCallback isLoadingObserver = new CalendarCallback(this, 6);
        isLoading.observe(isLoadingOwner, new ObserverAdapter(6, isLoadingObserver));
    }
}
