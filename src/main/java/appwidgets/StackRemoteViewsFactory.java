package appwidgets;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of the stack widget that StackWidgetService serves: today's diaries that are not blurred
 * (as on the today widget), one card each with its text, note and time.
 */
public final class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final List<Diary> diaries = new ArrayList<>();

    // The service's intent carries nothing that the items read.
    public StackRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    // Runs on the widget host's binder thread, so the repository is read blocking.
    @Override
    public void onDataSetChanged() {
        diaries.clear();
        for (Diary diary : AppIns.instance.getRepository().getDiariesOfDay(System.currentTimeMillis())) {
            if (!diary.isBlurred())
                diaries.add(diary);
        }
    }

    @Override
    public void onDestroy() {
        diaries.clear();
    }

    @Override
    public int getCount() {
        return diaries.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Diary diary = diaries.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.today_appwidget_item);
        views.setTextViewText(R.id.title, diary.getText());
        views.setTextViewText(R.id.desc, diary.getNote());
        views.setTextViewText(R.id.tvEmotion, diary.getEmotion());
        views.setTextViewText(R.id.time, DateFormat.format("yyyy.MM.dd  HH:mm", diary.getCreatedAt()));
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
