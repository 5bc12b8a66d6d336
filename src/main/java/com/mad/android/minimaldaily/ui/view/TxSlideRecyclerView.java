/*
 * Lets each row of a vertical list slide sideways to reveal a second child, like
 * swipe-to-show-actions menus. A row can slide only if it is a ViewGroup with exactly two
 * children. onInterceptTouchEvent picks the row under the finger and decides whether a gesture is
 * horizontal enough to take over. onTouchEvent then drags the row and, on release, starts a
 * Scroller animation to the fully open or closed position. computeScroll runs that animation. The
 * touch handlers share the touch coordinates, the velocity tracker and the
 * isIntercepting/isDragging flags across the events of one gesture.
 */
package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TxSlideRecyclerView extends RecyclerView {
    /**
     * Set when the intercept step claims a gesture; onTouchEvent clears it on the next DOWN or the
     * first drag MOVE.
     */
    public boolean isIntercepting;
    public boolean isDragging;

    /**
     * The row being slid or last touched; set on each DOWN to the child under the finger, which
     * may be null.
     */
    public ViewGroup slidingView;

    public VelocityTracker velocityTracker;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * constructor's context here.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public Scroller scroller = new Scroller(getContext());

    public int lastTouchX;
    public int downTouchX;
    public int downTouchY;
    /**
     * Width of the row's second child, which is how far the row can open; -1 when the row cannot
     * slide.
     */
    public int maxSlideDistance;

    public TxSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        // invalidate() below makes the framework call this again on the next frame, so the
        // animation advances until computeScrollOffset reports it finished.
        if (scroller.computeScrollOffset()) {
            ViewGroup currentVG = slidingView;
            boolean isVisible = true;
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int firstPosition =  layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int currentPosition = layoutManager.getPosition(currentVG);
                // A row scrolled out of the visible range is not animated further; it jumps
                // straight to the scroller's end position instead.
                isVisible = currentPosition >= firstPosition && currentPosition <= lastPosition;
            }
            if (isVisible) {
                slidingView.scrollTo(scroller.getCurrX(), 0);
                invalidate();
            } else {

                scroller.abortAnimation();
                slidingView.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean isIntercept = false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downTouchX = x;
                downTouchY = y;
                lastTouchX = x;
                ViewGroup touchVG = ((ViewGroup) findChildViewUnder((float) x, (float) y));
                // A touch that lands anywhere other than an open row closes that row and consumes
                // the DOWN. onTouchEvent then sees isIntercepting and returns false, so the rest
                // of that gesture is dropped.
                if (slidingView != null && touchVG != slidingView && slidingView.getScrollX() != 0) {
                    closeSlidingView();
                    isIntercepting = true;
                    return true;
                }
                slidingView = touchVG;
                int count = slidingView != null ? slidingView.getChildCount() : 0;
                // For example, a row whose second child is 200 px wide can open by up to 200 px.
                if (count == 2) {
                    maxSlideDistance = slidingView.getChildAt(1).getWidth();
                } else {
                    maxSlideDistance = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 1000 gives velocities in pixels per second, so the 500 threshold below means 500
                // px/s.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int gapX = Math.abs(x - downTouchX);
                int gapY = Math.abs(y - downTouchY);
                // 当水平滑动的速度大于垂直速度时，或者水平滑过的距离大于垂直距离时，并且滑动的view可以滑动时，则执行滑动操作
                isIntercept = (Math.abs(xVelocity) >= 500 && xVelocity > yVelocity)
                        || (gapX > gapY && gapX > touchSlop);
                // Requiring an idle list keeps an ongoing vertical scroll from turning into a
                // sideways drag.
                isIntercept = isIntercept && maxSlideDistance > 0 && getScrollState() == SCROLL_STATE_IDLE;
                if (isIntercept) {
                    isIntercepting = true;
                    return true;
                }
                // Returning the superclass result lets RecyclerView still claim vertical scrolls.
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                // UP only reaches this method when the gesture was never intercepted, for example
                // a tap. Any open row then snaps shut at once, with no animation.
                int currentScrolledX = slidingView != null ? slidingView.getScrollX() : 0;
                if (slidingView != null && currentScrolledX != 0) {
                    slidingView.scrollTo(0, 0);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean isIntercept = false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float gotoX;
        int gotoScrollerDistance;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isIntercepting) {
                    isIntercepting = false;
                    // Returning false on DOWN means the view receives no further events of this
                    // gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int gapX = Math.abs(x - downTouchX);
                int gapY = Math.abs(y - downTouchY);

                // 当水平滑动的速度大于垂直速度时，或者水平滑过的距离大于垂直距离时，并且滑动的view可以滑动时，则执行滑动操作
                isIntercept = isIntercepting || isDragging || ((Math.abs(xVelocity) >= 500 && xVelocity > yVelocity)
                        || (gapX > gapY && gapX > touchSlop))
                        && maxSlideDistance > 0 && getScrollState() == SCROLL_STATE_IDLE;
                if (isIntercept) {
                    // Moving the finger left gives a positive moveX, which raises scrollX and
                    // reveals the second child. A step that would leave the range
                    // 0..maxSlideDistance is skipped, not clamped. With scrollX 90, max 100 and
                    // moveX 15, the sum of 105 means the row stays at 90.
                    int moveX = lastTouchX - x;
                    if (slidingView.getScrollX() + moveX >= 0 && slidingView.getScrollX() + moveX  <= maxSlideDistance) {
                        slidingView.scrollBy(moveX, 0);
                    }
                    lastTouchX = x;
                    isDragging = true;
                    isIntercepting = false;
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    int currentScrolledX = slidingView.getScrollX();
                    // A fast rightward fling closes the row and a fast leftward fling opens it.
                    // Otherwise the row opens only past half its width: with scrollX 60 and max
                    // 100, 60 > 50, so it opens.
                    if (velocityTracker.getXVelocity() >= 500) {
                        gotoX = 0;
                        gotoScrollerDistance = Math.abs(currentScrolledX);
                    } else if (velocityTracker.getXVelocity() < -500) {
                        gotoX = maxSlideDistance;
                        gotoScrollerDistance = Math.abs((int)(gotoX - slidingView.getScrollX()));
                    } else if (currentScrolledX <= maxSlideDistance / 2) {
                        gotoX = 0;
                        gotoScrollerDistance = Math.abs(currentScrolledX);
                    } else {
                        gotoX = maxSlideDistance;
                        gotoScrollerDistance = Math.abs((int)(gotoX - slidingView.getScrollX()));
                    }
                    // The duration in milliseconds equals the pixels left to travel. In the
                    // example above the row moves 40 px in 40 ms.
                    scroller.startScroll(currentScrolledX, 0, (int) (gotoX - currentScrolledX), 0, gotoScrollerDistance);
                    invalidate();
                } else {
                    // A gesture without a drag still closes any open row, this time with
                    // animation.
                    int currentScrolledX = slidingView != null ? slidingView.getScrollX() : 0;
                    if (slidingView != null && currentScrolledX != 0) {
                        closeSlidingView();
                    }
                }
                // The tracker is recycled at the end of each gesture and obtained again on the
                // next event.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void closeSlidingView() {
        // Animates the row from its current offset back to 0 over 300 ms; computeScroll drives the
        // frames.
        scroller.startScroll(slidingView.getScrollX(), 0, -slidingView.getScrollX(), 0, 300);
        invalidate();
    }
}
