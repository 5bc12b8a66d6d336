package widgetupdate;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.android.apk.game.mad.widget.TodayAppWidgetProvider;

import kotlin.coroutines.Continuation;

/**
 * Redraws each of the given widgets of one provider, on the calling thread.
 */
public final class WidgetUpdateBlock implements Runnable {
    public final int[] appWidgetIds;
    public final TodayAppWidgetProvider provider;
    public final Context context;
    public final AppWidgetManager appWidgetManager;

    /** completion is the unused continuation slot of the caller (always null). */
    public WidgetUpdateBlock(int[] appWidgetIds, TodayAppWidgetProvider provider, Context context,
            AppWidgetManager appWidgetManager, Continuation completion) {
        this.appWidgetIds = appWidgetIds;
        this.provider = provider;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public void run() {
        for (int appWidgetId : this.appWidgetIds) {
            this.provider.updateWidget(this.context, appWidgetId, this.appWidgetManager);
        }
    }
}
