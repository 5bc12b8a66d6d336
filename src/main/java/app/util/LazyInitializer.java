package app.util;

import androidx.lifecycle.ViewModelProvider;

import app.diary.async.LabelStatsViewModel;
import com.mad.android.minimaldaily.AppIns;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of a fragment's lazy label statistics: every kind returns the LabelStatsViewModel
 * kept by the application, so all screens share one label list.
 */
public class LazyInitializer extends Lambda implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(AppIns.instance).get(LabelStatsViewModel.class);
    }
}
