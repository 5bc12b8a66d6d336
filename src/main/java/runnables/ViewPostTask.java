package runnables;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Task posted to a bottom sheet's view; kind 1 opens the sheet fully expanded.
 */
public final class ViewPostTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewPostTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
