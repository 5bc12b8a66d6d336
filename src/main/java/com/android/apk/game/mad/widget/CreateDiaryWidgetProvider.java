/*
 * Makes each create-diary widget open a new diary on tap. For each widget id it inflates the
 * layout, binds the root view to a broadcast PendingIntent aimed at ActionReceiver with the
 * new-diary action, and pushes the views to the widget manager.
 */
package com.android.apk.game.mad.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.mad.android.minimaldaily.R;

public final class CreateDiaryWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] input_targetElement) {
        super.onUpdate(context, appWidgetManager, input_targetElement);
        // A null context or id array ends the update after the superclass call.
        if (context == null || input_targetElement == null)
            return;
        for (int appWidgetId : input_targetElement) {
            RemoteViews remoteViews =
                    new RemoteViews(context.getPackageName(), R.layout.create_diary);
            Intent intent = new Intent(context, ActionReceiver.class);
            intent.setAction("com.mad.android.minimaldaily.ACTION_NEW_DIARY");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK /*0x10000000*/);
            // FLAG_UPDATE_CURRENT makes a repeat call refresh an existing matching PendingIntent;
            // FLAG_IMMUTABLE is added only from API 23, where it first exists.
            int _this0 = PendingIntent.FLAG_UPDATE_CURRENT /*134217728*/;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M /*23*/)
                _this0 = _this0 | PendingIntent.FLAG_IMMUTABLE /*0x4000000*/ ;
            PendingIntent broadcast =
                    PendingIntent.getBroadcast(context, appWidgetId, intent, _this0);
            remoteViews.setOnClickPendingIntent(R.id.root, broadcast);
            if (appWidgetManager != null)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
