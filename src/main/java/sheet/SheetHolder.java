package sheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A side sheet's pending settle (TaskRunnable kind 17): the target state, whether the settle is
 * still pending, and the drag helper the sheet uses.
 */
public final class SheetHolder {
    public final SideSheetBehavior<? extends View> behavior;
    public final ViewDragHelper viewDragHelper;
    public int state;
    public boolean flag;

    public SheetHolder(SideSheetBehavior<? extends View> behavior, ViewDragHelper viewDragHelper, int state) {
        this.behavior = behavior;
        this.viewDragHelper = viewDragHelper;
        this.state = state;
    }

    public void settle(int targetState) {
        this.behavior.setState(targetState);
    }
}
