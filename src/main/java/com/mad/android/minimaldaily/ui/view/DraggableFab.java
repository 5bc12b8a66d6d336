/*
 * A card that follows the finger and, together with DraggableFabLayout, works as a press-and-drag
 * day picker. On down it records the raw touch point. On move it shifts itself by the offset from
 * that point; once the offset reaches the touch slop on either axis, it shows the menu through the
 * listener's layout and sends each later point to onDrag. On up or cancel it either performs a
 * click (no drag and an offset under the slop) or reads the selected menu item's millisecond tag,
 * reports that day through the layout's onSwitchDayCallback, clears the selection and animates
 * back to its laid-out position.
 */
package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;


import app.ui.binding.FabMenuBinding;
import app.ui.listeners.CalendarDate;
import listeners.OnDragFabListener;

import java.util.Calendar;

import util.functions.UnaryFunction;

/**
 * @描述: 可拖拽的浮动按钮
 */
public final class DraggableFab extends CardView {

    /**
     * Raw screen coordinates of the ACTION_DOWN point. Later offsets are measured from here, so
     * the card's translation equals the finger's total travel.
     */
    public float downX;
    public float downY;
    /**
     * Set when movement first leaves the slop square; cleared on down and on release.
     */
    public boolean dragging;
    public final ViewConfiguration vc;
    /**
     * Scaled touch slop in pixels; movement below it on both axes counts as a tap.
     */
    public final int mTouchSlop;
    /**
     * When non-null, must be a DraggableFabLayout.DragListener. onTouchEvent casts it to reach the
     * menu binding, so any other implementation throws ClassCastException when a drag starts or
     * ends.
     */
    public OnDragFabListener onDragFabListener;

    public final float getDownX() {
        return this.downX;
    }

    public final void setDownX(float value) {
        this.downX = value;
    }

    public final float getDownY() {
        return this.downY;
    }

    public final void setDownY(float value) {
        this.downY = value;
    }

    public final boolean getDragging() {
        return this.dragging;
    }

    public final void setDragging(boolean value) {
        this.dragging = value;
    }

    public final int getMTouchSlop() {
        return this.mTouchSlop;
    }

    public final OnDragFabListener getOnDragFabListener() {
        return this.onDragFabListener;
    }

    public final void setOnDragFabListener(OnDragFabListener listener) {
        this.onDragFabListener = listener;
    }

    public final ViewConfiguration getVc() {
        return this.vc;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
            // Every event is consumed by returning true, so the card keeps receiving the rest of
            // the gesture.
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = ev.getRawX();
                    this.downY = ev.getRawY();
                    this.dragging = false;
                    break;
                // Action 2 is MotionEvent.ACTION_MOVE. The translation is applied before the slop
                // check, so the card moves even for small jitters that do not start a drag.
                case 2:
                    float offsetX = ev.getRawX() - this.downX;
                    float offsetY = ev.getRawY() - this.downY;
                    this.setTranslationX(offsetX);
                    this.setTranslationY(offsetY);
                    OnDragFabListener it;
                    if (!this.dragging) {
                        // Example with a slop of 16 px: an offset of (10, 5) returns early, while
                        // (20, 5) goes on because one axis reached the slop.
                        if (Math.abs(offsetX) < (float)this.mTouchSlop && Math.abs(offsetY) < (float)this.mTouchSlop) {
                            return true;
                        }

                        it = this.onDragFabListener;
                        if (it != null) {
                            // 开始拖动：取消所有选中并显示菜单
                            FabMenuBinding menuBinding = ((DraggableFabLayout.DragListener) it).layout.binding;
                            ((LinearLayout) menuBinding.firstItem.container).setSelected(false);
                            View thirdView = (LinearLayout) menuBinding.thirdItem.container;
                            thirdView.setSelected(false);
                            View fifthView = (LinearLayout) menuBinding.fifthItem.container;
                            fifthView.setSelected(false);
                            View secondView = (LinearLayout) menuBinding.secondItem.container;
                            secondView.setSelected(false);
                            View fourthView = (LinearLayout) menuBinding.fourthItem.container;
                            fourthView.setSelected(false);
                            // The overlay and all five items fade in over 100 ms, the reverse of
                            // the layout's fadeItems(true).
                            menuBinding.overlay.animate().alpha(1.0F).setDuration(100L).start();
                            ((LinearLayout) menuBinding.firstItem.container).animate().alpha(1.0F).setDuration(100L).start();
                            thirdView.animate().alpha(1.0F).setDuration(100L).start();
                            fifthView.animate().alpha(1.0F).setDuration(100L).start();
                            secondView.animate().alpha(1.0F).setDuration(100L).start();
                            fourthView.animate().alpha(1.0F).setDuration(100L).start();
                        }

                        this.dragging = true;
                    }

                    // Once dragging, every move passes the raw point on, so the layout can select
                    // the item under the finger.
                    it = this.onDragFabListener;

                    if (it != null) {
                        it.onDrag(ev.getRawX(), ev.getRawY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    offsetX = ev.getRawX() - this.downX;
                    offsetY = ev.getRawY() - this.downY;
                    // A click needs both axes under the slop and no drag during this gesture, so a
                    // drag that returns to its start does not click.
                    if (Math.abs(offsetX) < (float)this.mTouchSlop && Math.abs(offsetY) < (float)this.mTouchSlop && !this.dragging) {
                        this.performClick();
                    }

                    this.dragging = false;
                    if (this.onDragFabListener != null) {
                        // 结束拖动：隐藏菜单并切换到选中的那一天
                        DraggableFabLayout layout = ((DraggableFabLayout.DragListener) this.onDragFabListener).layout;
                        // Hides the menu before any day switch is reported.
                        layout.fadeItems(true);
                        FabMenuBinding menuBinding = layout.binding;
                        View[] items = {(LinearLayout) menuBinding.firstItem.container, (LinearLayout) menuBinding.secondItem.container,
                                (LinearLayout) menuBinding.thirdItem.container, (LinearLayout) menuBinding.fourthItem.container,
                                (LinearLayout) menuBinding.fifthItem.container};
                        // Each selected item with a Long tag triggers the callback. The tags are
                        // the millisecond values written by updateDateLabels; a missing or
                        // non-Long tag is skipped.
                        for (int i = 0; i < 5; i++) {
                            View item = items[i];
                            if (item.isSelected()) {
                                Object tag = item.getTag();
                                Long millis;
                                if (tag instanceof Long) {
                                    millis = (Long) tag;
                                } else {
                                    millis = null;
                                }
                                if (millis != null) {
                                    UnaryFunction callback = layout.onSwitchDayCallback;
                                    if (callback != null) {
                                        long timeInMillis = millis;
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(timeInMillis);
                                        // MONTH is zero-based, matching CalendarDate elsewhere.
                                        callback.invoke(new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
                                    }
                                }
                            }
                        }
                        // Clears all selections so the next drag starts with none marked.
                        for (int i = 0; i < 5; i++) {
                            items[i].setSelected(false);
                        }
                    }

                    // Translation zero is the card's laid-out position.
                    this.animate().translationX((float) 0).translationY((float) 0).start();


                    break;
            }

            return true;
    }

    public DraggableFab(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The slop from this configuration is scaled for screen density.
        this.vc = ViewConfiguration.get(context);
        this.mTouchSlop = vc.getScaledTouchSlop();

    }

}
