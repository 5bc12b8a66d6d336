/*
 * Binds the calendar screen's views. The static bind method looks up each required child by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent; otherwise
 * it passes the found views to the constructor. The constructor also fills the alias fields with
 * the same objects, so a view reached under either name is one instance. getRoot returns the root
 * given to bind, cast to a constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.CalendarView;
import com.mad.android.minimaldaily.ui.view.DraggableFabLayout;

import binding.BindingRoot;
import views.ViewFinder;

public final class CalendarBinding implements BindingRoot {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final ViewPager2 daysPager;
    @NonNull
    public final DraggableFabLayout fab;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final CardView layoutCalendar;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvYear;
    // Other names the tree reads the same views under (CalendarCallback): calendarView = calendar,
    // dayStrip = fab; and CheckVerticalScrollLayout's: viewPager = daysPager, topPanel = calendar.
    public final CalendarView calendarView;
    public final DraggableFabLayout dayStrip;
    public final ViewPager2 viewPager;
    public final View topPanel;

    public CalendarBinding(@NonNull ConstraintLayout rootLayout, @NonNull CalendarView calendar,
            @NonNull ViewPager2 daysPager, @NonNull DraggableFabLayout fab, @NonNull ImageView ivMore,
            @NonNull ImageView ivSearch, @NonNull CardView layoutCalendar, @NonNull TextView tvDay, @NonNull TextView tvMonth,
            @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        this.rootLayout = rootLayout;
        this.calendar = calendar;
        this.daysPager = daysPager;
        this.fab = fab;
        this.ivMore = ivMore;
        this.ivSearch = ivSearch;
        this.layoutCalendar = layoutCalendar;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
        // The aliases hold the same references, so a change made through calendarView shows on
        // calendar. topPanel is typed only as View even though it holds the calendar.
        this.calendarView = calendar;
        this.dayStrip = fab;
        this.viewPager = daysPager;
        this.topPanel = calendar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The root must itself be a ConstraintLayout, since it is cast when the binding is built; a
     * root of another type throws ClassCastException only after every lookup has succeeded.
     */
    @NonNull
    public static CalendarBinding bind(@NonNull View rootLayout) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call straight to the
        // error code below. id is set before each lookup, so after a break it holds the id that
        // failed.
        missingId: {
            id = R.id.calendarView;
            // Each found view is cast to its expected type, so a view with the right id but a
            // different class throws ClassCastException rather than being reported as missing.
            CalendarView calendar = (CalendarView) ViewFinder.findView(rootLayout, R.id.calendarView);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.daysViewPager;
            ViewPager2 daysPager = (ViewPager2) ViewFinder.findView(rootLayout, R.id.daysViewPager);
            if (daysPager == null) {
                break missingId;
            }

            id = R.id.fab;
            DraggableFabLayout fab = (DraggableFabLayout) ViewFinder.findView(rootLayout, R.id.fab);
            if (fab == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = (ImageView) ViewFinder.findView(rootLayout, R.id.ivMore);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewFinder.findView(rootLayout, R.id.ivSearch);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layoutCalendar;
            CardView layoutCalendar = (CardView) ViewFinder.findView(rootLayout, R.id.layoutCalendar);
            if (layoutCalendar == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = (TextView) ViewFinder.findView(rootLayout, R.id.tvDay);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = (TextView) ViewFinder.findView(rootLayout, R.id.tvMonth);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = (TextView) ViewFinder.findView(rootLayout, R.id.tvWeek);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = (TextView) ViewFinder.findView(rootLayout, R.id.tvYear);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new CalendarBinding((ConstraintLayout) rootLayout, calendar, daysPager, fab, ivMore, ivSearch, layoutCalendar, tvDay, tvMonth, tvWeek, tvYear);
        }
        // Example: if calendarView and daysViewPager are found but fab is not, id holds R.id.fab
        // here and the message ends with fab's full resource name. With several views missing,
        // only the first in lookup order is named. getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
