/*
 * Serves widget refresh requests and fills the today widget layout. onStartCommand reacts only to
 * the fetch action and hands the widget ids to a task launched on the background dispatcher in the
 * application scope. updateWidget builds the RemoteViews for one widget id, from a diary or from
 * the current time when there is none, and pushes them to the widget manager. The service cannot
 * be bound.
 */
package com.android.apk.game.mad.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import coroutines.DispatchersHolder;
import coroutines.CoroutineBuilders;
import coroutines.AppScope;

import collections.ListUtils;

import text.StringListUtils;

import appwidgets.FetchTodayWidgetTask;

public final class CommandService extends Service {
    /**
     * Static, with the service passed in explicitly. With a null diary only the emotion view is
     * hidden and the time shows now; title, description and labels keep the layout's own content.
     */
    public static final void updateWidget(CommandService this$0, AppWidgetManager input, int widgetId, Diary input_targetElement) {
        RemoteViews layout =
                new RemoteViews(this$0.getPackageName(), R.layout.today_appwidget);
        if (input_targetElement != null) {
            layout.setTextViewText(R.id.title, input_targetElement.getText());
            // A blank note hides the description view instead of showing empty text.
            if (!StringListUtils.isBlank(input_targetElement.getNote()))
                layout.setTextViewText(R.id.desc, input_targetElement.getNote());
            else
                layout.setViewVisibility(R.id.desc, View.GONE);
            layout.setTextViewText(R.id.tvEmotion, input_targetElement.getEmotion());
            CharSequence s =
                    DateFormat.format("yyyy.MM.dd  HH:mm", input_targetElement.getCreatedAt());
            layout.setTextViewText(R.id.time, s);
            // At most the first two labels are shown, and a null result hides that slot, so a
            // diary with one label fills label0 and hides label1.
            Label _this = (Label) ListUtils.getOrNull(input_targetElement.getLabels(), 0);
            if (_this != null)
                layout.setTextViewText(R.id.label0, _this.getText());
            else
                layout.setViewVisibility(R.id.label0, View.GONE);
            _this = (Label) ListUtils.getOrNull(input_targetElement.getLabels(), 1);
            if (_this != null)
                layout.setTextViewText(R.id.label1, _this.getText());
            else
                layout.setViewVisibility(R.id.label1, View.GONE);
            input_targetElement.getText();
        } else {
            layout.setViewVisibility(R.id.tvEmotion, View.GONE);
            CharSequence s
                    = DateFormat.format("yyyy.MM.dd  HH:mm", System.currentTimeMillis());
            layout.setTextViewText(R.id.time, s);
        }
        // Any exception from the widget manager is swallowed and the method returns normally.
        try {
        input.updateAppWidget(widgetId, layout);}catch (Exception ignored){}
    }

    @Override
    public final int onStartCommand(Intent input, int noIdea, int input0) {
        String s = input != null ? input.getAction() : null;
        // Any other action, or a null intent, goes straight to the superclass result.
        if (!"ACTION_FETCH_TODAY_WIDGET".equals(s))
            ;
        else {
            int[] intArrayExtra = input.getIntArrayExtra("KEY_WIDGET_IDS");
            // The task receives the service twice and the id array, which is null when the extra
            // is absent.
            CoroutineBuilders.launch(AppScope.INSTANCE, DispatchersHolder.background, (int) 0,
                    new FetchTodayWidgetTask(this, intArrayExtra, this, null), (int) 2);
        }
        // The superclass result decides the restart mode for every action.
        return super.onStartCommand(input, noIdea, input0
        );
    }


    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
