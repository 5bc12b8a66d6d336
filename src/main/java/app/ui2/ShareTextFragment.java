/*
 * Shows the share-text layout for one diary. onViewCreated reads the target time from the
 * arguments, then observes the label list of a lazily built LabelStatsViewModel. Each emitted list
 * goes to a DiaryBinder2 of kind 2, which reads mainViewModelLazy from this fragment and observes
 * the diary for that time. The diary and labels then reach DiaryTextBinder.
 */
package app.ui2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.daily.ObserverAdapter;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelFactoryLambda;
import app.daily.ViewModelValueLambda;
import app.diary.async.LabelStatsViewModel;
import androidx.lifecycle.ViewModelLazy;
import lang.LazyProperty;
import lang.LazyValue;
import initializers.LazyInitializer;
import lazy.LazyUtils;
import binding.ViewBindingDelegate;
import reflection.KProperty;
import text.TimeParser;
import runtime.Intrinsics;
import runtime.KClass;
import runtime.PropertyReference;
import runtime.Reflection;
import ui.insets.FragmentViewBinding;

public final class ShareTextFragment extends BaseLayoutFragment {
    public static final KProperty[] bindingProperties;
    public static final Navigator Companion;
    public final int layoutId;
    public final FragmentViewBinding bindingDelegate;
    /**
     * Also read by DiaryBinder2, which casts it to ViewModelLazy to get the MainViewModel.
     */
    public final ViewModelLazy mainViewModelLazy;
    public final LazyValue shareViewModelLazy;

    static {
        PropertyReference bindProperty = new PropertyReference(ShareTextFragment.class, "bind",
                "getBind()Lcom/mad/android/minimaldaily/databinding/FragmentShareTextBinding;");
        Reflection.factory.getClass();
        bindingProperties = new KProperty[]{bindProperty};
        Companion = new Navigator();
    }

    public ShareTextFragment() {
        layoutId = R.layout.fragment_share_text;
        bindingDelegate = new ViewBindingDelegate(2, new ViewBindingFactory(18));
        // The store, extras and factory producers all share ownerLazy, so the view model owner is
        // worked out once, on first access of mainViewModelLazy.
        androidx.lifecycle.u885_2 ownerProducer = new androidx.lifecycle.u885_2(23, this);
        LazyProperty ownerLazy = LazyUtils.lazy(new androidx.lifecycle.u885_2(24, ownerProducer));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ViewModelValueLambda storeProducer = new ViewModelValueLambda(ownerLazy, 26);
        ViewModelValueLambda extrasProducer = new ViewModelValueLambda(ownerLazy, 27);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(10, this, ownerLazy);
        mainViewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // LazyInitializer builds the LabelStatsViewModel only when onViewCreated first reads
        // shareViewModelLazy.
        LazyInitializer initializer = new LazyInitializer(6);
        shareViewModelLazy = new LazyValue(initializer);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Falls back to the current time when no parsable "time" argument is given
        BaseBundle args = this.getArguments();
        String string;
        Long l;
        long jLongValue;
        // The parsed time becomes the key that DiaryBinder2 passes to getDiaryLiveData, so it
        // picks which diary is shared; a missing bundle, a missing key or a string TimeParser
        // cannot parse all give the current time.
        if (args != null && (string = args.getString("time")) != null && (l = TimeParser.parseTime(string)) != null) {
            jLongValue = l;
        } else {
            jLongValue = System.currentTimeMillis();
        }
        ((LabelStatsViewModel) this.shareViewModelLazy.getValue()).getLabelList().observe(getViewLifecycleOwner(), new ObserverAdapter(9, new DiaryBinder2(this, jLongValue, 2)));
    }
}
