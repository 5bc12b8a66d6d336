/*
 * Drag callback that lets a view be swiped sideways out of SwipeDismissBehavior, fading it as it
 * moves. tryCaptureView accepts one pointer at a time. onViewCaptured records that pointer and the
 * view's starting left edge, and the clamp, fade and release steps all measure from that edge.
 * Horizontal movement is limited to one view width in the direction or directions the behavior's ᗧ
 * value allows, and vertical movement is pinned. On release the view settles back at its start or
 * one width away, and the pointer id goes back to -1 so a new drag can begin.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.u367d_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.mad.android.minimaldaily.model.DiaryRepository;

import java.util.WeakHashMap;

import compat.ViewCompat;

import listeners.SyncMenuListener;

import ui.ColorResolver;
import ui.PopupDismissListener;

public final class SwipeDismissCallback extends ColorResolver {
    /**
     * -1 means no pointer holds the view; any other value is the pointer id recorded at capture.
     */
    public int activePointerId;
    /**
     * Set only in onViewCaptured, so it is meaningful only after a capture.
     */
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // A free slot or the same pointer is accepted, and the behavior's ᄳ check must also pass.
        // Example: stored id 3 and incoming id 5 gives false.
        int i2 = this.activePointerId;
        return (i2 == -1 || i2 == i) && this.swipeBehavior.ᄳ(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        int min;
        int max;
        int width;
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        // Layout direction 1 is right-to-left, which swaps the allowed side.
        boolean z = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        int i2 = swipeDismissBehavior.ᗧ;
        // Example with start 0 and width 300: ᗧ 0 in left-to-right allows 0 to 300, ᗧ 1 allows
        // -300 to 0, and other values allow -300 to 300. A drag to 400 in the first case is held
        // at 300.
        if (i2 == 0) {
            if (z) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                width = view.getWidth();
                max = min + width;
            }
        } else if (i2 != 1) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft + view.getWidth();
        } else if (z) {
            min = this.originalLeft;
            width = view.getWidth();
            max = min + width;
        } else {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
        }
        return Math.min(Math.max(min, i), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // Drag states 1 and 2 pause the SyncMenuListener callback's timeout, state 0 restores it,
        // and other values do nothing. The listener's 㩍 must be a SyncMenuListener or the cast
        // throws.
        DiaryRepository listener = swipeDismissBehavior.䅴;
        if (listener != null) {
            SyncMenuListener syncMenuListener = (SyncMenuListener) listener.㩍;
            if (i != 0) {
                if (i == 1 || i == 2) {
                    PopupDismissListener.getInstance().pauseTimeout(syncMenuListener.callback);
                }
            } else {
                PopupDismissListener.getInstance().restoreTimeout(syncMenuListener.callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        // Alpha is 1 up to the first threshold and 0 from the second, and it falls linearly
        // between them. Example: thresholds 40 and 240 with an offset of 140 give 1 - 100/200 =
        // 0.5.
        float width = view.getWidth() * this.swipeBehavior.ⶃ;
        float width2 = view.getWidth() * this.swipeBehavior.䀼;
        float abs = Math.abs(i - this.originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        // The start edge is taken at capture, so each drag is measured from where that drag began.
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // ܣ is true only while requestDisallowInterceptTouchEvent runs, which stops the parent
            // from taking over the touch stream.
            this.swipeBehavior.ܣ = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeBehavior.ܣ = false;
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        boolean z;
        int width;
        // Clearing the id first lets tryCaptureView accept any pointer again.
        this.activePointerId = -1;
        int width2 = view.getWidth();
        // A fling decides by its direction, a plain release by how far the view was dragged
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewCompat.viewMap;
            boolean z2 = view.getLayoutDirection() == 1;
            // A fling always dismisses when ᗧ is 2. When ᗧ is 0 it needs positive velocity in
            // left-to-right or negative in right-to-left, ᗧ 1 reverses that, and other values
            // never dismiss. Only horizontal velocity counts, so a purely vertical fling is judged
            // by distance.
            int i = this.swipeBehavior.ᗧ;
            if (i == 2) {
                z = true;
            } else if (i == 0) {
                z = z2 ? f < 0.0f : f > 0.0f;
            } else {
                if (i != 1) {
                    z = false;
                } else {
                    z = z2 ? f > 0.0f : f < 0.0f;
                }
            }
        } else {
            int left = view.getLeft();
            int i2 = this.originalLeft;
            int i3 = left - i2;
            float width3 = view.getWidth();
            this.swipeBehavior.getClass();
            // The threshold is half the width, rounded. Example: width 300 gives 150, so a drag of
            // 149 snaps back and a drag of 150 dismisses.
            z = Math.abs(i3) >= Math.round(width3 * 0.5f);
        }
        if (z) {
            // Negative velocity exits to the left; otherwise the side the view is on picks the
            // exit. Example: start 0, width 300, left at 120 gives a target of 300.
            if (f < 0.0f) {
                width = this.originalLeft - width2;
            } else {
                int i4 = this.originalLeft;
                if (view.getLeft() >= i4) {
                    width = this.originalLeft + width2;
                } else {
                    width = this.originalLeft - width2;
                }
            }
        } else {
            width = this.originalLeft;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // If the settle call returns true, a runnable holding the behavior, the view and the
        // dismiss flag is posted for the next animation frame and the method returns. If it
        // returns false and the view is being dismissed, 䅴's 㩈 is called with the view right away.
        if (swipeDismissBehavior.ᓴ.settleCapturedViewAt(width, view.getTop())) {
            Runnable settleRunnable = new u367d_2(swipeDismissBehavior, view, z);
            WeakHashMap weakHashMap = ViewCompat.viewMap;
            view.postOnAnimation(settleRunnable);
            return;
        }
        if (z) {
            DiaryRepository listener = swipeDismissBehavior.䅴;
            if (listener != null) {
                listener.㩈(view);
            }
        }
    }
}
