/*
 * Handles window-inset and menu callbacks for an ActionBarOverlay, reading and changing that
 * overlay's views, rects and flags directly. On each inset pass it copies the system-window insets
 * into the overlay's base rect and lets the content parent process them through
 * computeFitSystemWindows. The resulting top, left and right values become margins on the content
 * view. It also creates, sizes, tints, shows and hides a status-guard view over the top inset.
 * When the guard exists outside overlay mode, it rebuilds the insets with a zero top before
 * passing them to InsetsDispatcher for the view. Opening a menu is forwarded to the window
 * callback, and closing one dismisses the overlay's popups.
 */
package ui.insets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.mad.android.minimaldaily.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import compat.InsetsBuilder;
import compat.InsetsBuilderApi29;
import compat.InsetsBuilderApi30;
import compat.InsetsBuilderApi34;
import compat.InsetsBuilderBase;
import compat.InsetsCallback;
import compat.InsetsDispatcher;
import compat.ViewInsets;
import compat.ViewInsetsUtils;

import graphics.InsetValues;
import menu.MenuCallback;
import menu.MenuModel;
import res.ColorResolver;
import widget.FitSystemWindowsApi29;
import widget.FitSystemWindowsHelper;

public final class DecorInsetsListener implements InsetsCallback, MenuCallback {
    /**
     * The overlay holds all shared state, and each callback works through its fields rather than
     * keeping its own.
     */
    public final ActionBarOverlay overlay;

    public DecorInsetsListener(ActionBarOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean onMenuOpened(MenuModel menuModel) {
        // When the window has no callback the open is not forwarded, but it is still reported as
        // handled by returning true.
        Window.Callback windowCallback = this.overlay.window.getCallback();
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menuModel);
        }
        return true;
    }

    @Override
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets windowInsetsCompat) {
        ViewInsets onApplyWindowInsets$ar$ds = windowInsetsCompat;
        // i keeps the incoming top inset for the final comparison, while i2 may be set to 0 below,
        // and a difference between them triggers rebuilding the insets.
        int i = windowInsetsCompat.getSystemWindowInsetTop();
        ActionBarOverlay actionBarOverlay = this.overlay;
        int i2 = windowInsetsCompat.getSystemWindowInsetTop();
        View contentView = actionBarOverlay.contentView;
        boolean z2;
        // Margins can be adjusted only when the content view exists with margin layout params.
        // Otherwise the guard is hidden, i equals i2, and the insets pass through unchanged.
        if (contentView != null && contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) actionBarOverlay.contentView.getLayoutParams();
            boolean z;
            if (actionBarOverlay.contentView.isShown()) {
                // Both rects are allocated together on the first visible pass and reused
                // afterwards, so a non-null baseContentInsets means lastBaseContentInsets is
                // non-null too.
                if (actionBarOverlay.baseContentInsets == null) {
                    actionBarOverlay.baseContentInsets = new Rect();
                    actionBarOverlay.lastBaseContentInsets = new Rect();
                }
                Rect rect = actionBarOverlay.baseContentInsets;
                Rect rect2 = actionBarOverlay.lastBaseContentInsets;
                rect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                ViewGroup viewGroup = actionBarOverlay.contentParent;
                // On API 29 and later the call is made directly, and on older releases by
                // reflection; in both cases rect is read afterwards as the insets that remain.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean fetched = FitSystemWindowsHelper.methodFetched;
                    FitSystemWindowsApi29.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    // Older releases only reach View.computeFitSystemWindows through reflection
                    if (!FitSystemWindowsHelper.methodFetched) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once per process; computeMethod then stays null and the invoke
                        // below is skipped.
                        FitSystemWindowsHelper.methodFetched = true;
                        try {
                            FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitSystemWindowsHelper.computeMethod.isAccessible()) {
                                FitSystemWindowsHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                        }
                    }
                    Method method = FitSystemWindowsHelper.computeMethod;
                    if (method != null) {
                        try {
                            // Reflection failures are ignored, leaving rect as it was filled from
                            // the window insets.
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                        }
                    }
                }
                int i5 = rect.top;
                int i6 = rect.left;
                int i7 = rect.right;
                ViewInsets rootWindowInsets = ViewInsetsUtils.getRootWindowInsets(actionBarOverlay.contentParent);
                int systemWindowInsetLeft = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int systemWindowInsetRight = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                // z records whether any margin changed, so setLayoutParams runs only when needed.
                // For example, a top of 63 with margins already at top 63, left 0 and right 0
                // leaves z false.
                if (marginLayoutParams.topMargin == i5 && marginLayoutParams.leftMargin == i6 && marginLayoutParams.rightMargin == i7) {
                    z = false;
                } else {
                    marginLayoutParams.topMargin = i5;
                    marginLayoutParams.leftMargin = i6;
                    marginLayoutParams.rightMargin = i7;
                    z = true;
                }
                Context context = actionBarOverlay.context;
                // The guard is created once and starts GONE (8). It is MATCH_PARENT wide (-1), as
                // tall as the top margin, anchored with TOP|LEFT gravity (51), inset by the root
                // window's side insets, and appended last in the parent.
                if (i5 > 0 && actionBarOverlay.statusGuard == null) {
                    actionBarOverlay.statusGuard = new View(context);
                    actionBarOverlay.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = systemWindowInsetLeft;
                    layoutParams.rightMargin = systemWindowInsetRight;
                    actionBarOverlay.contentParent.addView(actionBarOverlay.statusGuard, -1, layoutParams);
                } else {
                    View view2 = actionBarOverlay.statusGuard;
                    if (view2 != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                        // An existing guard is re-laid out only when its height or side margins
                        // differ, which avoids a layout request on every pass.
                        if (marginLayoutParams2.height != marginLayoutParams.topMargin || marginLayoutParams2.leftMargin != systemWindowInsetLeft || marginLayoutParams2.rightMargin != systemWindowInsetRight) {
                            marginLayoutParams2.height = marginLayoutParams.topMargin;
                            marginLayoutParams2.leftMargin = systemWindowInsetLeft;
                            marginLayoutParams2.rightMargin = systemWindowInsetRight;
                            actionBarOverlay.statusGuard.setLayoutParams(marginLayoutParams2);
                        }
                    }
                }
                View view3 = actionBarOverlay.statusGuard;
                z2 = view3 != null;
                // The colour is picked only while the guard is not VISIBLE (0). Flag 8192 is
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and selects the light guard colour.
                if (z2 && view3.getVisibility() != 0) {
                    View view4 = actionBarOverlay.statusGuard;
                    view4.setBackgroundColor((view4.getWindowSystemUiVisibility() & 8192) != 0 ? ColorResolver.getColor(context, R.color.abc_decor_view_status_guard_light) : ColorResolver.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // Outside overlay mode, an existing guard means the content margin has taken the
                // top inset, so children get 0 at the top; for example, a top of 63 becomes 0.
                if (!actionBarOverlay.overlayMode && z2) {
                    i2 = 0;
                }
            } else {
                // A content view that is not shown drops its top margin to 0 and never shows the
                // guard.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    z = true;
                } else {
                    z = false;
                }
                z2 = false;
            }
            if (z) {
                actionBarOverlay.contentView.setLayoutParams(marginLayoutParams);
            }
        } else {
            z2 = false;
        }
        View view5 = actionBarOverlay.statusGuard;
        if (view5 != null) {
            // Guard visibility is set on every pass from z2, either VISIBLE (0) or GONE (8),
            // including when the content view is missing.
            view5.setVisibility(z2 ? 0 : 8);
        }
        // New insets are built only when the top was zeroed, keeping left, right and bottom and
        // putting i2 at the top. The builder class is chosen by SDK level: 34, 30, 29 or older.
        if (i != i2) {
            int i8 = windowInsetsCompat.getSystemWindowInsetLeft();
            int i9 = windowInsetsCompat.getSystemWindowInsetRight();
            int i10 = windowInsetsCompat.getSystemWindowInsetBottom();
            int sdk = Build.VERSION.SDK_INT;
            InsetsBuilder insetsBuilder;
            if (sdk >= 34) {
                insetsBuilder = new InsetsBuilderApi34(windowInsetsCompat);
            } else if (sdk >= 30) {
                insetsBuilder = new InsetsBuilderApi30(windowInsetsCompat);
            } else if (sdk >= 29) {
                insetsBuilder = new InsetsBuilderApi29(windowInsetsCompat);
            } else {
                insetsBuilder = new InsetsBuilderBase(windowInsetsCompat);
            }
            insetsBuilder.setSystemWindowInsets(InsetValues.of(i8, i2, i9, i10));
            onApplyWindowInsets$ar$ds = insetsBuilder.build();
        }
        WeakHashMap viewMap = ViewInsetsUtils.viewMap;
        // A null platform conversion skips dispatch. Otherwise the dispatcher's result is wrapped
        // for the view only if it differs from what was passed in.
        WindowInsets windowInsets = onApplyWindowInsets$ar$ds.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets appliedInsets = InsetsDispatcher.onApplyWindowInsets(view, windowInsets);
            if (!appliedInsets.equals(windowInsets)) {
                onApplyWindowInsets$ar$ds = ViewInsets.wrap(view, appliedInsets);
            }
        }
        return onApplyWindowInsets$ar$ds;
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean z) {
        // Closing a menu is delegated to the overlay, which dismisses its popups for that menu.
        this.overlay.dismissPopups(menuModel);
    }
}
