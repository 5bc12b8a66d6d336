/*
 * Last-year variant of the today widget for the 4x2 layout: it shifts the clock back one year and
 * swaps in the larger layout and the last-year name.
 */
package com.android.apk.game.mad.widget;

import com.mad.android.minimaldaily.R;

import java.util.Calendar;

import ui.ViewFinder;

public final class LastYearWidgetProvider4x2 extends TodayAppWidgetProvider {
    @Override
    public final long getNowMillis() {
        Calendar instance =
                Calendar.getInstance();
        // Subtracts one calendar year and keeps the time of day.
        instance.add(Calendar.YEAR /*1*/, -1);
        long L = instance.getTimeInMillis();
        return L;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.today_appwidget_item_4x2;
    }

    @Override
    public final String getWidgetName() {
        return ViewFinder.getString(R.string.widget_name_lastyear);
    }
}
