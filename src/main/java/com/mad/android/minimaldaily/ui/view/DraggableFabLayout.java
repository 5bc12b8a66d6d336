/*
 * Hosts the draggable button and its five day shortcuts: next day, next year, previous day,
 * previous year and today. The constructor inflates the menu, checks each required child, binds
 * the five day items, applies the preferred button position, labels the items from today's date
 * and hides them, then attaches a DragListener to the button. While the button is dragged,
 * DragListener marks the item under the finger as selected. On release, DraggableFab reads that
 * item's millisecond tag and passes the day to onSwitchDayCallback. setCurrentDay relabels the
 * four relative items around a new base date.
 */
package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.OnDragFabListener;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;

import java.util.Calendar;
import java.util.Locale;

import app.ui.binding.DayItemBinding;
import app.ui.binding.FabMenuBinding;
import app.ui.listeners.CalendarDate;

import views.ViewFinder;

import prefs.PrefsUtils;

import constraints.LayoutConstraints;

import transitions.LabelStore;

import util.functions.UnaryFunction;

/**
 * @描述: 浮动按钮的菜单布局， 如转至过去，将来的某一天等）
 */
public final class DraggableFabLayout extends FrameLayout {

    /**
     * Root, overlay, button and the five day items. DraggableFab also reaches into it to show,
     * read and clear items.
     */
    public final FabMenuBinding binding;
    /**
     * Base date for the four relative items. updateDateLabels calls toCalendar on it, so it must
     * not be null when labels are built.
     */
    public CalendarDate currentDay;
    /**
     * Receives the CalendarDate of the item selected when the drag ends; while it is null, a
     * release only hides the menu.
     */
    public UnaryFunction onSwitchDayCallback;

    public final UnaryFunction getOnSwitchDayCallback() {
        return this.onSwitchDayCallback;
    }

    /**
     * Replacing the date relabels at once, so the texts and tags follow the latest base.
     */
    public final void setCurrentDay(CalendarDate newDate) {
        this.currentDay = newDate;
       this.updateDateLabels();
    }

    public final void setOnSwitchDayCallback(UnaryFunction callback) {
        this.onSwitchDayCallback = callback;
    }

    /**
     * Only alpha changes: hidden items keep their place and size, so DragListener's hit test still
     * finds them. With animated the fade takes 100 ms; otherwise alpha drops to zero at once, as
     * during construction and after layout changes.
     */
    public final void fadeItems(boolean animated) {
        if (animated) {
            binding.overlay.animate().alpha(0f).setDuration(100L).start();
            ((LinearLayout)this.binding.firstItem.container).animate().alpha(0f).setDuration(100L).start();
            ((LinearLayout)this.binding.thirdItem.container).animate().alpha(0f).setDuration(100L).start();
            ((LinearLayout)this.binding.fifthItem.container).animate().alpha(0f).setDuration(100L).start();
            ((LinearLayout)this.binding.secondItem.container).animate().alpha(0f).setDuration(100L).start();
            ((LinearLayout)this.binding.fourthItem.container).animate().alpha(0f).setDuration(100L).start();
        } else {
            this.binding.overlay.setAlpha(0f);
            ((LinearLayout)this.binding.firstItem.container).setAlpha(0f);
            ((LinearLayout)this.binding.thirdItem.container).setAlpha(0f);
            ((LinearLayout)this.binding.fifthItem.container).setAlpha(0f);
            ((LinearLayout)this.binding.secondItem.container).setAlpha(0f);
            ((LinearLayout)this.binding.fourthItem.container).setAlpha(0f);
        }
    }

    /**
     * The today item uses the system clock, not currentDay. The other four items derive from
     * currentDay, and each offset starts again from savedMillis.
     */
    public final void updateDateLabels() {
        this.binding.fifthItem.titleText.setText(R.string.today);
        this.binding.fifthItem.dayText.setText(android.text.format.DateFormat.format("yyyy/MM/dd", System.currentTimeMillis()));
        ((LinearLayout)this.binding.fifthItem.container).setTag((long)System.currentTimeMillis());
        Calendar calendar = this.currentDay.toCalendar();
        long savedMillis = calendar.getTimeInMillis();
        // Calendar.add pins the day, so a February 29 base gives February 28 of the previous or
        // next year.
        calendar.add(Calendar.YEAR, -1);
        this.binding.fourthItem.titleText.setText(R.string.pre_year);
        this.binding.fourthItem.dayText.setText(android.text.format.DateFormat.format("yyyy/MM/dd", calendar.getTimeInMillis()));
        ((LinearLayout)this.binding.fourthItem.container).setTag(calendar.getTimeInMillis());
        // Resetting to savedMillis keeps the offsets independent. Without it, the +1 year would
        // apply to the −1 year result and land back on the base year.
        calendar.setTimeInMillis(savedMillis);
        calendar.add(Calendar.YEAR, 1);
        this.binding.secondItem.titleText.setText(R.string.next_year);
        this.binding.secondItem.dayText.setText(android.text.format.DateFormat.format("yyyy/MM/dd", calendar.getTimeInMillis()));
        ((LinearLayout)this.binding.secondItem.container).setTag(calendar.getTimeInMillis());
        calendar.setTimeInMillis(savedMillis);
        // add crosses year boundaries, so the first day of a year yields the last day of the
        // previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        this.binding.thirdItem.titleText.setText(R.string.pre_day);
        this.binding.thirdItem.dayText.setText(android.text.format.DateFormat.format("yyyy/MM/dd", calendar.getTimeInMillis()));
       ((LinearLayout)this.binding.thirdItem.container).setTag(calendar.getTimeInMillis());
        calendar.setTimeInMillis(savedMillis);
        // Example: a base on the last day of a year gives the first day of the next year here.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        this.binding.firstItem.titleText.setText(R.string.next_day);
        this.binding.firstItem.dayText.setText(android.text.format.DateFormat.format("yyyy/MM/dd", calendar.getTimeInMillis()));
       ((LinearLayout) this.binding.firstItem.container).setTag(calendar.getTimeInMillis());
    }

    /**
     * Reads fab_position. A missing value counts as center, and only the exact string right picks
     * the right-hand layout; every other value uses the default one. The chosen layout is inflated
     * only to copy its constraints onto the existing root, so the bound views stay the same
     * objects.
     */
    public final void updateFabLayout(boolean animated) {
        // 根据设置中的按钮位置选择约束布局
        String fabPosition = PrefsUtils.getPrefs(AppIns.instance).getString("fab_position", null);
        boolean isRight = (fabPosition == null ? "center" : fabPosition).equals("right");
        LayoutConstraints constraints = new LayoutConstraints();
        Context context = this.getContext();
        int layoutId = isRight ? R.layout.layout_draggble_fab_right : R.layout.layout_draggble_fab;
        constraints.copyFrom((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));

        if (animated) {
            // Only when animated is the transition begun, and it starts before applyTo so the
            // constraint change comes after it.
            LabelStore.beginDelayedTransition(this, null);
        }

        ConstraintLayout root = this.binding.root;
        constraints.applyTo(root);
        root.setConstraintSet(null);
        root.requestLayout();
        // Items are hidden again without animation after each relayout.
        this.fadeItems(false);
    }

    public DraggableFabLayout(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_draggble_fab, this,false);
        addView(view);

        // Each lookup writes its ID to i first, so the exception below names the first missing
        // child. bg is required but is not kept in the binding.
        int i = R.id.bg;
        FrameLayout bg = (FrameLayout) ViewFinder.findChildView(view, R.id.bg);
        if (bg != null) {
            i = R.id.bgLayer;
            View bgLayer = ViewFinder.findChildView(view, R.id.bgLayer);
            if (bgLayer != null) {
                i = R.id.fabSwitch;
                DraggableFab fabSwitch = (DraggableFab) ViewFinder.findChildView(view, R.id.fabSwitch);
                if (fabSwitch != null) {
                    i = R.id.nextDay;
                    View nextDay = ViewFinder.findChildView(view, R.id.nextDay);
                    if (nextDay != null) {
                        DayItemBinding nextDayBinding = DayItemBinding.bind((View) nextDay);
                        i = R.id.nextYear;
                        View nextYear = ViewFinder.findChildView(view, R.id.nextYear);
                        if (nextYear != null) {
                            DayItemBinding nextYearBinding = DayItemBinding.bind((View)nextYear);
                            i = R.id.preDay;
                            View preDay = ViewFinder.findChildView(view, R.id.preDay);
                            if (preDay != null) {
                                DayItemBinding preDayBinding = DayItemBinding.bind((View) preDay);
                                i = R.id.preYear;
                                View preYear = ViewFinder.findChildView(view, R.id.preYear);
                                if (preYear != null) {
                                    DayItemBinding preYearBinding = DayItemBinding.bind((View) preYear);
                                    i = R.id.today;
                                    View today = ViewFinder.findChildView(view, R.id.today);
                                    if (today != null) {
                                        final DayItemBinding todayBinding = DayItemBinding.bind((View) today);
                                        this.binding = new FabMenuBinding(
                                                (ConstraintLayout) view, bgLayer,
                                                fabSwitch, nextDayBinding,
                                                nextYearBinding, preDayBinding,
                                                preYearBinding, todayBinding);

                                        // Constraints are applied before currentDay exists;
                                        // updateFabLayout does not read it.
                                        updateFabLayout(false);
                                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                                        int currentYear = calendar.get(Calendar.YEAR);
                                        int currentMonth = calendar.get(Calendar.MONTH);
                                        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                        // Starts from today, so at creation the relative items are
                                        // one day and one year either side of today.
                                        this.currentDay = new CalendarDate(currentYear, currentMonth , currentDay);
                                        this.updateDateLabels();
                                        // Keeps the menu invisible until a drag fades it in.
                                        this.fadeItems(false);
                                       ((DraggableFab) fabSwitch).setOnDragFabListener(new DragListener(this));
                                        return;
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }
        // Reached only when a lookup returned null; the last tried ID becomes the resource name in
        // the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drag listener of the floating button: the item under the finger is selected, the others
     * are not, so that lifting the finger switches to the selected day.
     */
    public static final class DragListener implements OnDragFabListener {
        public final DraggableFabLayout layout;

        public DragListener(DraggableFabLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onDrag(float rawX, float rawY) {
            FabMenuBinding menuBinding = this.layout.binding;
            DayItemBinding[] items = {menuBinding.firstItem, menuBinding.secondItem, menuBinding.thirdItem,
                    menuBinding.fourthItem, menuBinding.fifthItem};
            int[] location = new int[2];
            for (DayItemBinding item : items) {
                View view = item.container;
                view.getLocationOnScreen(location);
                // Compares screen coordinates against each container: the left and top edges count
                // as inside, the right and bottom edges do not. Example: an item at x 100 with
                // width 50 covers rawX from 100 up to but not including 150. The location array is
                // reused for each item.
                boolean inside = rawX >= location[0] && rawX < location[0] + view.getWidth()
                        && rawY >= location[1] && rawY < location[1] + view.getHeight();
                view.setSelected(inside);
            }
        }
    }
}
