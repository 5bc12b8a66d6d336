/*
 * Builds one month of a calendar grid inside a recycled list row. On a full bind it clears the
 * views left by the last bind and adds blank Space cells so that day 1 falls under its weekday
 * column. It then adds one FrameLayout per day, stacking an optional diary image with a dark
 * overlay, a selection border, the day number and a diary dot. The ids of all added cells go, in
 * order, to the Flow helper, which places them. calendarView supplies the selected date,
 * imageCalendarView the image toggle, and diaryDays the dates that have diaries and their image
 * URLs.
 */
package app.diary.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.AppUtils;
import app.ui.binding.FlowBinding;
import app.ui.listeners.CalendarDate;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ItemInfo;
import collections.ListUtils;
import colors.ColorResolver;
import com.google.android.material.shape.ShapeAppearanceModel;
import shape.ShapedImageView;
import strings.StringListUtils;
import viewbinding.BindingRoot;
import viewutil.ViewFinder;

public final class CalendarMonthItem extends ItemInfo {

    /**
     * Source of the selected date that gets the blue border and bold text.
     */
    public final CalendarView calendarView;
    public final CalendarDate yearMonth;
    /**
     * Keys are CalendarDate values for days with a diary; values are lists of image URL strings,
     * and the first non-blank one is shown.
     */
    public final LinkedHashMap diaryDays;
    /**
     * Read only for its image toggle; when the toggle is off, diary days show a dot instead of an
     * image.
     */
    public final CalendarView imageCalendarView;

    public CalendarMonthItem(CalendarView calendarView, CalendarDate calendarDate, LinkedHashMap linkedHashMap, CalendarView calendarView2) {
        super(0);
        this.calendarView = calendarView;
        this.yearMonth = calendarDate;
        this.diaryDays = linkedHashMap;
        this.imageCalendarView = calendarView2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_calendar_month;
    }

    @Override
    public final BindingRoot onCreateViewHolder(LayoutInflater inflater, ViewGroup layout) {
        // attachToRoot is false because the list attaches row views itself.
        View view = inflater.inflate(R.layout.item_calendar_month, layout, false);
        Flow flow = (Flow) ViewFinder.findChildViewById(view, R.id.flow);
        // A layout without the flow id fails here with the resource name, instead of failing later
        // at a cast.
        if (flow == null) {
            String resourceName = view.getResources().getResourceName(R.id.flow);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FlowBinding((ConstraintLayout) view, flow);
    }

    @Override
    public final void onBindViewHolder(BindingRoot root, List list) {
        FlowBinding binding = (FlowBinding) root;
        super.onBindViewHolder(binding, list);

        // 如果是局部刷新，则不需要重新绘制
        if (!list.isEmpty()) return;


        // Today's year, month and day are read before this same Calendar is moved to the displayed
        // month, because the isToday and future-day checks below need them.
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // 切换到当前显示月份的第一天
        today.set(Calendar.YEAR, yearMonth.year);
        // yearMonth.month is compared directly with Calendar.MONTH below, so it uses Calendar's
        // zero-based months. Day 1 is set before any field is read again, so a current day of the
        // 31st never combines with a shorter month and spills into the next one.
        today.set(Calendar.MONTH, yearMonth.month);
        today.set(Calendar.DAY_OF_MONTH, 1);

        ConstraintLayout rootLayout = binding.rootLayout;
        // Removes every child except index 0, so cells from an earlier bind of this recycled row
        // don't pile up; the first child of the inflated layout is kept.
        rootLayout.removeViews(1, rootLayout.getChildCount() - 1);
        Context context = rootLayout.getContext();

        int screenWidth = AppUtils.getScreenSize(context)[0];
        // Integer division: a 1080 px wide screen gives 154 px cells and leaves the 2 px remainder
        // unused.
        int cellWidth = screenWidth / 7;// 每个单元格的宽度
        int cellHeight = ViewFinder.dpToPx(48); // 每个单元格的高度

        int firstDayOfWeek = today.get(Calendar.DAY_OF_WEEK); // 本月第一天是周几（1是周日）

        // roll changes only the day field and wraps within the month, so rolling back one from day
        // 1 lands on the last day, e.g. 29 for February 2024; the later roll forward by one wraps
        // it back to day 1.
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.roll(Calendar.DAY_OF_MONTH, -1);

        // 获取当月天数
        int daysInMonth = today.get(Calendar.DAY_OF_MONTH);
        today.roll(Calendar.DAY_OF_MONTH, 1);

        // 存储ViewId的列表
        ArrayList viewIds = new ArrayList();

        // 第一行前面的空白格数（一周从周日开始）
        int numPaddingDays = (firstDayOfWeek == 1) ? 0 : firstDayOfWeek - 1;
        // E.g. a month starting on a Wednesday has DAY_OF_WEEK 4, giving 3 blank cells; a Sunday
        // start gives none.
        for (int i = 0; i < numPaddingDays; i++) {
            View emptyCell = new Space(context);
            emptyCell.setId(View.generateViewId());
            viewIds.add(emptyCell.getId());
            // Blank cells get ids too, because Flow places only the views listed in viewIds.
            rootLayout.addView(emptyCell, cellWidth, cellHeight);
        }

        // 获取选中的日期
        CalendarDate selectedDate = calendarView.getSelectedDate();

        // 为每天的日期创建视图
        for (int day = 1; day <= daysInMonth; day++) {
            // 创建日期单元格
            FrameLayout cell = new FrameLayout(context);
            cell.setId(View.generateViewId());
            viewIds.add(cell.getId());
            // Built for each day to look up diaryDays, so the lookup depends on CalendarDate
            // equality with the map keys.
            CalendarDate currentDate = new CalendarDate(this.yearMonth.year, this.yearMonth.month, day);

            // 图片大小为单元格高度的80%
            int imageSize = (int) (cellHeight * 0.8f);

            // 当前日期是否显示了图片
            boolean hasImage = false;

            // 有日记且开启了日历图片时，显示第一张图片
            if (diaryDays.containsKey(currentDate) && imageCalendarView.getImgInCalender()) {
                // A diary day whose list is null or holds only blank strings leaves imageUrl null,
                // so hasImage stays false and a dot is drawn later instead.
                List imageUrlList = (List) diaryDays.get(currentDate);
                String imageUrl = null;
                if (imageUrlList != null) {
                    // 取第一个非空白的图片地址
                    Iterator iterator = imageUrlList.iterator();
                    while (iterator.hasNext()) {
                        String candidate = (String) iterator.next();
                        if (!StringListUtils.isBlank(candidate)) {
                            imageUrl = candidate;
                            break;
                        }
                    }
                }
                if (imageUrl != null) {
                    // 创建圆角图片视图
                    float radius = ViewFinder.dpToPx(4); // 圆角半径
                    // Image, overlay, border, text and dot are stacked in the order they are
                    // added, so the overlay darkens the image and the number stays on top.
                    ShapedImageView imageView = new ShapedImageView(context);
                    ShapeAppearanceModel.Builder builder =
                            imageView.getShapeAppearanceModel().toBuilder();
                            builder.setAllCornerSizes(radius);
                    imageView.setShapeAppearanceModel(builder.build());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 图片居中裁剪
                    AppUtils.loadImage(imageView, imageUrl, new Size(80, 80));
                    // If 48 dp comes to 144 px, imageSize is (int)(144 × 0.8) = 115 px, centred in
                    // the cell.
                    FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(imageSize, imageSize);
                    imageParams.gravity = Gravity.CENTER;
                    cell.addView(imageView, imageParams);

                    // 添加半透明遮罩
                    View overlay = new View(context);
                    GradientDrawable overlayDrawable = new GradientDrawable();
                    overlayDrawable.setColor(0x66000000); // 40% 透明度的黑色
                    overlayDrawable.setCornerRadius(radius);
                    overlay.setBackground(overlayDrawable);
                    FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(imageSize, imageSize);
                    overlayParams.gravity = Gravity.CENTER;
                    cell.addView(overlay, overlayParams);
                    hasImage = true;
                }
            }
            // 判断是否为选中日期或今天
            boolean isSelected = (this.yearMonth.year == selectedDate.year && this.yearMonth.month == selectedDate.month && day == selectedDate.day);
            // Both checks compare the displayed year and month as well as the loop day, so the
            // same day number in another month never matches.
            boolean isToday = (this.yearMonth.year == todayYear && this.yearMonth.month == todayMonth && day == todayDay);
            // 绘制选中日期背景（边框）
            if (isSelected) {
                View selectedBackground = new View(context);
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setStroke(ViewFinder.dpValueToPx(Integer.valueOf(2)), ColorResolver.resolveColor(context, R.color.primary_blue));
                selectedDrawable.setCornerRadius(ViewFinder.dpToPx(4));
                selectedBackground.setBackground(selectedDrawable);
                // The border box is imageSize plus 2 dp on each side length, and it is sized from
                // the image even when the day has no image.
                FrameLayout.LayoutParams selectedParams = new FrameLayout.LayoutParams(
                        ViewFinder.dpValueToPx(Integer.valueOf(2)) + imageSize, ViewFinder.dpValueToPx(Integer.valueOf(2)) + imageSize);
                selectedParams.gravity = Gravity.CENTER;
                cell.addView(selectedBackground, selectedParams);
            }

            // 创建日期文本
            TextView dayText = new TextView(context);
            dayText.setGravity(Gravity.CENTER);
            dayText.setText(String.valueOf(day));
            // Colour priority: white over an image, otherwise blue for the selected day or today,
            // otherwise the dark text colour.
            if (hasImage) {
                dayText.setTextColor(0xFFFFFFFF); // 白色文字
            } else {
                if (isSelected || isToday) {
                    dayText.setTextColor(ColorResolver.resolveColor(context, R.color.primary_blue)); // 蓝色文字
                } else {
                    dayText.setTextColor(ColorResolver.resolveColor(context, R.color.text_dark_1)); // 深色文字
                }
            }

            dayText.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // 禁用本月中今天之后的日期
            if (this.yearMonth.year == todayYear &&
                    this.yearMonth.month == todayMonth && day > todayDay) {
                // Only today's month is checked, so its later days are dimmed to 40% and disabled,
                // and a disabled view does not fire its click listener.
                dayText.setAlpha(0.4f);
                dayText.setEnabled(false);
            }

            // 设置单元格点击事件
            dayText.setOnClickListener(new CalendarDayClickListener(this, day));

            // The clickable text is a cellHeight square centred in the cell, so taps outside that
            // square don't reach the listener.
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(cellHeight, cellHeight);
            textParams.gravity = Gravity.CENTER;
            cell.addView(dayText, textParams);

            // 有日记但没有显示图片时绘制圆点
            if (diaryDays.containsKey(currentDate) && !hasImage) {
                View dot = new View(context);
                GradientDrawable dotDrawable = new GradientDrawable();
                dotDrawable.setCornerRadius(ViewFinder.dpToPx(4));
                dotDrawable.setColor(ColorResolver.resolveColor(context, R.color.primary_blue));
                dot.setBackground(dotDrawable);
                FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(
                        ViewFinder.dpValueToPx(Integer.valueOf(4)), ViewFinder.dpValueToPx(Integer.valueOf(4)));
                dotParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                dotParams.bottomMargin = ViewFinder.dpToPx(8);
                cell.addView(dot, dotParams);
            }

            rootLayout.addView(cell, cellWidth, cellHeight);
        }

        int[] ids = ListUtils.toIntArray(viewIds);
        // The order of viewIds decides the grid order: padding cells first, then days 1 to
        // daysInMonth.
        binding.flow.setReferencedIds(ids);
    }
}
