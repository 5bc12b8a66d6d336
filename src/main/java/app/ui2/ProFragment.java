/*
 * Shows the subscription offer as a bottom sheet dialog. The constructor sets up delegates that
 * create the dialog, the shared MainViewModel and the view binding lazily, and getBinding depends
 * on the static delegates array being initialized first. onViewCreated adapts the layout when
 * AppUtils' device check is true, logs the screen entry with the source string, and wires the plan
 * rows and buttons to PlanSelectListener and MenuClickListener. It also preselects one plan, and
 * onStart then posts a task to the dialog's bottom sheet view.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelFactoryLambda;
import app.daily.ViewModelValueLambda;
import app.image.AppUtils;
import app.ui.binding.HomeBinding;
import app.work.internal.WorkTask;
import binding.BindingDelegate;
import color.ColorResolver;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;
import lang.LazyRef;
import lang.LazyValue;
import props.MenuItemArray;
import resources.ViewFinder;
import runnables.ViewPostTask;
import runtime.PropertyRefImpl;
import runtime.Reflector;
import runtime.RuntimeChecks;
import sheet.DialogFragmentBase;
import views.ViewVisibilityUtils;

public class ProFragment extends DialogFragmentBase {
    public static final MenuItemArray[] delegates;
    public static final Navigator navigator;
    public static final ProFragmentCompanion Companion = new ProFragmentCompanion();
    /**
     * Set by the caller before the dialog is shown and used as the suffix of an analytics event
     * name; it is empty by default.
     */
    public String source = "";
    public final LazyValue bottomSheetDialogLazy;
    public final ViewModelLazy viewModelDelegate;
    public final BindingDelegate bindingDelegate;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    public final Dialog getBottomSheetDialog() {
        Object value = this.bottomSheetDialogLazy.getValue();
        RuntimeChecks.requireValue(value, "getValue(...)");
        return (Dialog) value;
    }

    public ProFragment() {
        WorkTask workTask = new WorkTask(7, this);
        this.bottomSheetDialogLazy = new LazyValue(workTask);
        this.source = "";
        // A two-step lazy chain locates the store owner, and the view model lookup below uses it
        // for the store, the factory and the extras.
        final androidx.lifecycle.u885_2 ownerProvider = new androidx.lifecycle.u885_2(15, this);
        final LazyRef ownerStore = ColorResolver.lazyOf(new androidx.lifecycle.u885_2(16, ownerProvider));
        this.viewModelDelegate = new ViewModelLazy(Reflector.classOf(MainViewModel.class), new ViewModelValueLambda(ownerStore, 18), new ViewModelFactoryLambda(6, this, ownerStore), new ViewModelValueLambda(ownerStore, 19));
        // The binding is built on first access and kept by the delegate; getBinding reads it
        // through the bind property reference.
        this.bindingDelegate = new BindingDelegate(1, new ViewBindingFactory(12));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View view = dialog.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                // Posting runs the task on a later pass of the main loop, after the sheet view is
                // attached; with no dialog or sheet view, nothing is scheduled.
                view.post(new ViewPostTask(view, 1));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RuntimeChecks.requireParam(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_pro, container, false);
        return inflate;
    }

    public final HomeBinding getBinding() {
        // delegates is filled in the static initializer, so index 0 exists by the time any
        // instance can call this.
        MenuItemArray property = delegates[0];
        return (HomeBinding) bindingDelegate.getValue(this, property);
    }

    // DialogFragment.show under the name Navigator uses.
    public final void display(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    // The same binding under the name the account sheet's listeners use.
    public final HomeBinding getViewBinding() {
        return getBinding();
    }

    public void setupContent() {
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RuntimeChecks.requireParam(view, "view");

        if (AppUtils.isOppoDevice()) {
            // When the device check is true, the content section is hidden and the root gets 32 dp
            // of top padding.
            ViewVisibilityUtils.hide(getBinding().contentLayout);
            getBinding().coordinatorRoot.setPadding(0, ViewFinder.dpToPx(32), 0, 0);
        }

        AppUtils.logEvent(null, "page_enter_pro_oppo");
        // The second event name ends with source, so an empty source leaves a trailing underscore.
        // Example: source "home" gives a name ending in "_home".
        AppUtils.logEvent(null, "show_pro_oppo_" + source);

        // Plan rows map to PlanSelectListener indexes 0 to 2, and the two buttons below use 3 and
        // 4; changing an index changes which action a view runs.
        getBinding().layoutD.setOnClickListener(new PlanSelectListener(this, 0));
        getBinding().layoutC.setOnClickListener(new PlanSelectListener(this, 1));
        getBinding().layoutA.setOnClickListener(new PlanSelectListener(this, 2));
        // Clicking the third plan row in code makes it the initial selection before the user
        // touches anything.
        getBinding().layoutA.performClick();

        // The result is not used here.
        AppUtils.isOppoDevice();
        getBinding().actionButton.setOnClickListener(new PlanSelectListener(this, 3));
        getBinding().tvEighth.setOnClickListener(new PlanSelectListener(this, 4));

        // Index 1 of MenuClickListener opens the user agreement page.
        getBinding().tvNinth.setOnClickListener(new MenuClickListener(1));

        if (AppUtils.isOppoDevice())
            AppUtils.checkProExpiry(false);
    }


    static {
        // The property reference is named "bind" and is the key that BindingDelegate receives in
        // getBinding.
        PropertyRefImpl bindProperty = new PropertyRefImpl(ProFragment.class, "bind", "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentProBinding;");
        Reflector.factory.getClass();
        delegates = new MenuItemArray[]{bindProperty};
        navigator = new Navigator();
    }
}
