/*
 * Uses the 4x2 layout, so the inherited bindDiaryViews fills the date, image and star views, while
 * the widget name stays the today name.
 */
package com.android.apk.game.mad.widget;

import com.mad.android.minimaldaily.R;

import ui.ViewFinder;

public final class TodayWidgetProvider4x2 extends TodayAppWidgetProvider {
    @Override
    public final int getLayoutId() {
        return R.layout.today_appwidget_item_4x2;
    }

    @Override
    public final String getWidgetName() {
        return ViewFinder.getString(R.string.widget_name_today);
    }
}
