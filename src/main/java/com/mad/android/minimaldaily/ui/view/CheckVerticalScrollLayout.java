/*
 * Watches every touch sequence as it is dispatched, without consuming it, to tell a vertical drag
 * from a horizontal one, and uses vertical drags to slide the top panel and view pager of the
 * MainFragment reached through the gesture listener. The down position, last applied Y, the two
 * flags and the velocity tracker are shared across one DOWN, MOVE, UP/CANCEL sequence. DOWN resets
 * that state, MOVE locks a direction once movement passes the touch slop, and UP or CANCEL flings
 * or snaps the panel and then clears the state.
 */
package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.ue1c_2;
import com.mad.android.minimaldaily.ui.MainFragment;

import gesture.VerticalGestureListener;

import app.ui2.OneDayFragment;

/**
 * 识别垂直拖动手势，并联动主页面的顶部面板与页面容器
 */
public final class CheckVerticalScrollLayout extends ConstraintLayout {

    /**
     * Distance in pixels a finger must travel before movement counts as a drag, scaled for screen
     * density.
     */
    public final int touchSlop;
    public final int minFlingVelocity; // 最小甩动速度
    /**
     * When null, drags are still detected but nothing is moved. Every use casts it to ue1c_2, so a
     * listener of another type throws ClassCastException.
     */
    public VerticalGestureListener gestureListener;

    public CheckVerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public final VerticalGestureListener getGestureListener() {
        return this.gestureListener;
    }

    public final void setGestureListener(VerticalGestureListener listener) {
        this.gestureListener = listener;
    }
    // --------- 手势逻辑变量 ---------
    public float downX, downY;
    /**
     * Y of the last event applied to the panel, so each MOVE applies only the change since then.
     */
    public float lastY;
    public boolean isVerticalDragging = false; // 真实滑动标记
    public boolean directionLocked = false;    // 方向锁标记
    public VelocityTracker velocityTracker;   // 用于计算松手速度

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = ev.getX();
                downY = ev.getY();
                // lastY starts at the down point and is moved again when the vertical lock is
                // taken.
                lastY = ev.getY();
                isVerticalDragging = false;
                directionLocked = false;

                if (velocityTracker != null)
                    velocityTracker.recycle();
                // A tracker left over from a sequence that ended without UP or CANCEL is recycled
                // above before a new one is obtained.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null)
                    velocityTracker.addMovement(ev);
            }

            case MotionEvent.ACTION_MOVE -> {
                if (velocityTracker != null)
                    velocityTracker.addMovement(ev);

                // Deltas are measured from the down point, not the previous event, so the slop
                // test uses total travel.
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;

                // 方向锁判定：只有在未锁定方向时才开始识别
                if (!directionLocked) {
                    // Example with touchSlop 8: deltaY 12 and deltaX 5 locks vertical. When both
                    // deltas are equal, neither branch fires and the check repeats on the next
                    // MOVE.
                    if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                        isVerticalDragging = true;
                        directionLocked = true;
                        // Stops ancestors from taking over the gesture once it is judged vertical.
                        ViewParent parent = getParent();
                        if (parent != null)
                            parent.requestDisallowInterceptTouchEvent(true);
                        // 垂直拖动期间禁止页面容器横向滑动
                        if (gestureListener != null) {
                            MainFragment fragment = (MainFragment) ((ue1c_2) gestureListener).ℊ;
                            fragment.getBinding().viewPager.setUserInputEnabled(false);
                        }
                        // Resetting lastY here keeps the distance travelled before the lock from
                        // being applied as one jump.
                        lastY = ev.getY();
                    } else if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                        // isVerticalDragging stays false, so this sequence never moves the panel.
                        directionLocked = true; // 判定为横向，锁定方向，不再判定垂直
                    }
                }

                // 真实执行垂直位移
                if (isVerticalDragging) {
                    float moveDistance = ev.getY() - lastY;
                    if(moveDistance != 0) {
                        if (gestureListener != null) {
                            MainFragment fragment = (MainFragment) ((ue1c_2) gestureListener).ℊ;
                            OneDayFragment page = fragment.findDayFragment(fragment.getBinding().viewPager.getCurrentItem());
                            // 仅当当前页列表已位于顶部时才移动面板
                            if (page == null || !page.getBind().recyclerView.canScrollVertically(-1)) {
                                float panelTranslationY = fragment.getBinding().topPanel.getTranslationY();
                                float pagerTranslationY = fragment.getBinding().viewPager.getTranslationY();
                                // Dragging down opens the panel. Example with collapseDistance
                                // 300: panel -100, pager 200 and a move of +150 give panel 0 and
                                // pager 300, each clamped on its own.
                                if (moveDistance > 0 && panelTranslationY < 0) {
                                    View panel = fragment.getBinding().topPanel;
                                    float newPanelY = panelTranslationY + moveDistance;
                                    panel.setTranslationY(newPanelY > 0 ? 0 : newPanelY);
                                    View pager = fragment.getBinding().viewPager;
                                    float newPagerY = pagerTranslationY + moveDistance;
                                    float maxPagerY = fragment.collapseDistance;
                                    pager.setTranslationY(newPagerY > maxPagerY ? maxPagerY : newPagerY);
                                } else if (moveDistance < 0 && panelTranslationY > -fragment.collapseDistance) {
                                    View panel = fragment.getBinding().topPanel;
                                    float newPanelY = panelTranslationY + moveDistance;
                                    float minPanelY = -(float) fragment.collapseDistance;
                                    panel.setTranslationY(newPanelY < minPanelY ? minPanelY : newPanelY);
                                    View pager = fragment.getBinding().viewPager;
                                    float newPagerY = pagerTranslationY + moveDistance;
                                    pager.setTranslationY(newPagerY < 0 ? 0 : newPagerY);
                                }
                            }
                        }
                        // Updated even when the list is not at its top, so list scrolling is never
                        // stored up and later applied to the panel.
                        lastY = ev.getY();
                    }
                }
            }

            // UP and CANCEL are handled alike, so a cancelled drag still snaps the panel and
            // re-enables the pager.
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker != null)
                    velocityTracker.addMovement(ev);
                if (velocityTracker != null)
                    velocityTracker.computeCurrentVelocity(1000); // 单位：像素/秒

                if (isVerticalDragging) {
                    float yVelocity = velocityTracker != null ? velocityTracker.getYVelocity() : 0;
                    // 判定是否触发甩动
                    if (Math.abs(yVelocity) > minFlingVelocity) {
                        // Negative velocity means an upward fling, which collapses the panel
                        // whatever the list position. A downward fling expands it only when the
                        // list is at its top.
                        if (yVelocity < 0) {
                            if (gestureListener != null) {
                                MainFragment fragment = (MainFragment) ((ue1c_2) gestureListener).ℊ;
                                fragment.collapsePanel();
                            }
                        } else {
                            if (gestureListener != null) {
                                MainFragment fragment = (MainFragment) ((ue1c_2) gestureListener).ℊ;
                                OneDayFragment page = fragment.findDayFragment(fragment.getBinding().viewPager.getCurrentItem());
                                if (page == null || !page.getBind().recyclerView.canScrollVertically(-1)) {
                                    fragment.expandPanel();
                                }
                            }
                        }
                    }

                    // 松手后恢复横向滑动，并按面板位置吸附到展开或收起状态
                    if (gestureListener != null) {
                        // This step runs whether or not a fling fired. It re-enables the pager
                        // swipe, which was disabled only in vertical drags.
                        MainFragment fragment = (MainFragment) ((ue1c_2) gestureListener).ℊ;
                        fragment.getBinding().viewPager.setUserInputEnabled(true);
                        OneDayFragment page = fragment.findDayFragment(fragment.getBinding().viewPager.getCurrentItem());
                        if (page == null || !page.getBind().recyclerView.canScrollVertically(-1)) {
                            // Snaps at the halfway point. With collapseDistance 300, a panel at
                            // -140 expands and one at -160 collapses.
                            if (fragment.getBinding().topPanel.getTranslationY() > -(fragment.collapseDistance * 0.5)) {
                                fragment.expandPanel();
                            } else {
                                fragment.collapsePanel();
                            }
                        }
                    }
                }

                // State is cleared on every release, so the next DOWN starts a fresh direction
                // check.
                if (velocityTracker != null)
                    velocityTracker.recycle();
                velocityTracker = null;
                isVerticalDragging = false;
                directionLocked = false;
            }
        }

        // Every event still goes to the children, so taps and list scrolls keep working beneath
        // the drag handling.
        return super.dispatchTouchEvent(ev);
    }
}
