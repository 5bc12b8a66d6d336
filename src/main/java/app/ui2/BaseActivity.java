package app.ui2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import savedstate.SavedStateRegistry;
import systembars.Api23Impl;
import systembars.Api26Impl;
import systembars.Api28Impl;
import systembars.Api29Impl;
import systembars.Api30Impl;
import systembars.BaseImpl;
import systembars.EdgeImplCache;
import systembars.StyleHolder;
import systembars.ThemeHelper;
import runtime.Intrinsics;
import ui.insets.AppCompatStateProvider;
import ui.insets.ContextAvailableListener;
import ui.insets.InsetsActivity;
import util.functions.UnaryFunction;

/**
 * Base activity that applies system bar styling before the superclass creation runs.
 */
public abstract class BaseActivity extends InsetsActivity {
    /**
     * The appcompat saved-state provider and the context-available listener are registered in the
     * constructor, so both exist before onCreate.
     */
    public BaseActivity() {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) stateController.savedStateRegistry;
        savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UnaryFunction isDark = ThemeHelper.nightModeCheck;
        StyleHolder statusBar = new StyleHolder(isDark);
        StyleHolder navBar = new StyleHolder(isDark);
        BaseImpl cachedImpl = EdgeImplCache.instance;
        Window window = getWindow();
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Status and navigation bar flags are computed separately, both from the same isDark check
        // on the decor view's resources.
        boolean isDarkLight = ((Boolean) isDark.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean isDarkNav = ((Boolean) isDark.invoke(resources2)).booleanValue();
        com.bumptech.glide.u3d24_2 impl = EdgeImplCache.instance;
        // Picks the system bar implementation for the running API level
        if (impl == null) {
            // Checked from the highest level down, so API 31 gets Api30Impl and API 24 gets
            // Api23Impl. A cached impl skips this selection.
            if (Build.VERSION.SDK_INT >= 30) {
                impl = new Api30Impl();
            } else if (Build.VERSION.SDK_INT >= 29) {
                impl = new Api29Impl();
            } else if (Build.VERSION.SDK_INT >= 28) {
                impl = new Api28Impl();
            } else if (Build.VERSION.SDK_INT >= 26) {
                impl = new Api26Impl();
            } else if (Build.VERSION.SDK_INT >= 23) {
                impl = new Api23Impl();
            } else {
                BaseImpl baseImpl = new BaseImpl();
                impl = baseImpl;
                EdgeImplCache.instance = baseImpl;
            }
        }
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        impl.ᄓ(statusBar, navBar, window2, decorView, isDarkLight, isDarkNav);
        Window window3 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window3, "window");
        impl.㴤(window3);
        // Window styling above is applied before super.onCreate.
        super.onCreate(savedInstanceState);
    }
}
