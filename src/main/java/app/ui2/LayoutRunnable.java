/*
 * Runs deferred layout work on a share-image fragment: actionType 0 asks the images grid of
 * shareViewBinding to lay out again, and any other value makes the header's button view visible.
 */
package app.ui2;

import app.ui.binding.ItemDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import viewstate.ViewVisibilityUtils;

public final class LayoutRunnable  implements Runnable {

    /**
     * Value 0 selects the layout request; 1 and every other value share the same show behaviour.
     */
    public final int actionType;
    public final ShareImageFragment fragment;

    public LayoutRunnable(ShareImageFragment shareImageFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = shareImageFragment;
    }

    @Override
    public final void run() {
        ShareImageFragment fragment = this .fragment;
        switch (actionType) {
            case 0:
                ItemDetailBinding cb = fragment.
                        shareViewBinding;
                // A null binding means the Kotlin lateinit property was never set, so it throws
                // with the property name instead of running the layout.
                if (cb != null) {
                    cb.imagesGrid.requestLayout
                            ();
                } else {
                    Intrinsics.
                            throwUninitializedPropertyAccessException
                            ("shareViewBinding");
                    throw null;
                }
                return;
                case 1:
                Navigator nav = ShareImageFragment.
                        companion;
                // This branch and the default read shareViewBinding without the null check used in
                // case 0.
                ViewVisibilityUtils.show
                        (fragment.shareViewBinding.headerBinding.buttonView);
                return;
                default:
                Navigator navigator = ShareImageFragment.
                        companion;
                ViewVisibilityUtils.
                        show(fragment.shareViewBinding.headerBinding.buttonView);
                return;
        }
    }
}
