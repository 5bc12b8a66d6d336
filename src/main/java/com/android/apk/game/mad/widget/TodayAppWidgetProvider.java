/*
 * Renders a home-screen widget that shows one diary entry for the current day. A system update or
 * the custom refresh broadcast reaches onUpdate, which cancels the unfinished job stored for the
 * same provider class. It then keeps the broadcast open with goAsync and launches a
 * WidgetUpdateBlock coroutine on the default dispatcher. updateWidget builds the RemoteViews for
 * one widget id: it picks a diary with pickDiary, fills the text, labels and click intent, and
 * calls bindDiaryViews to fill the date, image and star views, which only the 4x2 subclasses use.
 * Subclasses change the layout, the name, the diary choice and the clock by overriding
 * getLayoutId, getWidgetName, pickDiary and getNowMillis.
 */
package com.android.apk.game.mad.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.util.Preconditions;
import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.MainActivity;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import app.image.StarRatingDrawer;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import coroutines.CoroutineBuilders;
import coroutines.DispatchersHolder;
import coroutines.UpdateJob;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import ui.ViewFinder;

import comparators.DiaryOrder;
import collections.CollectionsKt;

import transformations.GuidePreparedListener;
import transformations.SyncMenuListener;

import text.StringListUtils;

import signature.UiModeSignature;
import signature.VersionSignature;
import signature.VersionSignatureCache;

import load.Key;
import preconditions.PreconditionUtils;

import utils.ViewVisibilityUtils;

import widgetupdate.RemoteViewsTarget;
import widgetupdate.WidgetUpdateBlock;
import widgetupdate.WidgetUpdateCoroutine;

import request.BaseRequestBuilder;

public class TodayAppWidgetProvider extends AppWidgetProvider {
    /**
     * Index of the first label in a diary's label list; the second label is read at index 1.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Job launched by this instance's most recent onUpdate; it is also stored in
     * LATEST_UPDATE_JOBS.
     */
    public Job updateJob;
    /**
     * The latest update job per provider class, shared across receiver instances.
     */
    private static final java.util.concurrent.ConcurrentHashMap<Class<?>, Job> LATEST_UPDATE_JOBS = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super runs first so the standard app-widget broadcasts still reach onUpdate and the
        // other callbacks; only the custom refresh action is handled below.
        super.onReceive(context, intent);
        if (context == null)
            return;
        String action = intent != null ? intent.getAction() : null;
        // The hashCode comparison is only a cheap pre-filter; equals decides.
        if (action != null && action.hashCode() == 478592369 && action.equals("ACTION_REFRESH_WIDGET")) {
            TodayAppWidgetProvider provider = this;
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // The ids are looked up for the runtime class, so a subclass refreshes only its own
            // widgets and not those of the other provider classes.
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, provider.getClass()));
            provider.onUpdate(context, manager, appWidgetIds);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        TodayAppWidgetProvider provider = this;
        if (context == null)
            return;
        if (appWidgetIds == null)
            return;
        if (appWidgetManager == null)
            return;
        // Jobs are keyed by provider class, so each subclass has its own slot. A still-running
        // render for the same class is cancelled, so an older pass cannot finish after a newer
        // one.
        Job job = LATEST_UPDATE_JOBS.get(provider.getClass());
        if (job != null && !job.isCompleted()) {
            job.cancel(null);
        }
        WidgetUpdateBlock block = new WidgetUpdateBlock(appWidgetIds, provider, context, appWidgetManager, null);
        // A SupervisorJob keeps a failing child from cancelling the scope; a fresh scope is made
        // on every call.
        CoroutineContext defCtx = SupervisorKt.SupervisorJob(null);
        CoroutineContext ctx = Dispatchers.getDefault().plus(defCtx);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ctx);
        // goAsync keeps the receiver alive after onUpdate returns; the PendingResult is handed to
        // the coroutine so the broadcast can be finished once the async work ends.
        BroadcastReceiver.PendingResult res = provider.goAsync();
        WidgetUpdateCoroutine coroutine = new WidgetUpdateCoroutine(block, scope, res, null);
        provider.updateJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        // Stored so that the next onUpdate for this class, from any receiver instance, can find
        // and cancel this job.
        LATEST_UPDATE_JOBS.put(provider.getClass(), provider.updateJob);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * For providers other than the three 4x2 classes this method changes nothing. Otherwise it
     * picks between a date block and an image block and may add a star row.
     */
    public final void bindDiaryViews(Context context, RemoteViews views, int appWidgetId,
                               String widgetName, Diary diary) {
        AppWidgetTarget viewsTarget;
        RequestBuilder requestBuilder;
        // Only the 4x2 layouts have the date, image and rating views
        if (this instanceof TodayWidgetProvider4x2 || this instanceof LastYearWidgetProvider4x2
                || this instanceof RandomWidgetProvider4x2) {
            // No diary: the date block shows the current time from getNowMillis, so subclasses
            // that override the clock show their own date.
            if (diary == null) {
                views.setViewVisibility(R.id.layoutImage, View.GONE);
                views.setViewVisibility(R.id.layoutDate, View.VISIBLE);
                long nowMillis = this.getNowMillis();
                views.setTextViewText(R.id.tvYear, DateFormat.format("yyyy.MM", nowMillis));
                views.setTextViewText(R.id.tvDay, DateFormat.format("d", nowMillis));
                views.setTextViewText(R.id.tvWeek, DateFormat.format("EEE  HH:mm", nowMillis));
                views.setTextViewText(R.id.time, (CharSequence)widgetName);
            } else {
                // With an image, the image block replaces the date block; otherwise the date block
                // shows the diary's creation time.
                File imageFile = diary.firstImageFile();
                if (imageFile != null) {
                    views.setViewVisibility(R.id.layoutImage, View.VISIBLE);
                    views.setViewVisibility(R.id.layoutDate, View.GONE);
                    viewsTarget = new AppWidgetTarget(context, R.id.ivImage, views, appWidgetId);
                    // The authority is the package name plus ".fileprovider" and must match a
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
                    Context applicationContext = context.getApplicationContext();
                    Preconditions.checkNotNull(applicationContext,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.with(applicationContext);
                    RequestBuilder bitmapRequest = requestManager.asBitmap();
                    // For android.resource images Glide's load adds a signature keyed on night
                    // mode and app version itself, so cached decodes are not reused across a
                    // theme change or an update.
                    requestBuilder = bitmapRequest.load(imageUri);
                    // The bitmap is decoded at 110x110 px. CenterCrop runs first, so the 6 dp
                    // corners are rounded on the final cropped square. Glide loads asynchronously,
                    // and the AppWidgetTarget pushes the result to this widget id when it is
                    // ready.
                    RequestBuilder sizedRequest = (RequestBuilder)requestBuilder.override(110, 110);
                    Transformation[] transformations = {new CenterCrop(), new RoundedCorners(ViewFinder.toPx(6))};
                    RequestBuilder transformedRequest = (RequestBuilder)sizedRequest.transform(
                            new MultiTransformation(transformations));
                    transformedRequest.into(viewsTarget);
                } else {
                    views.setViewVisibility(R.id.layoutImage, View.GONE);
                    views.setViewVisibility(R.id.layoutDate, View.VISIBLE);
                    views.setTextViewText(R.id.tvYear, DateFormat.format("yyyy.MM", diary.getCreatedAt()));
                    views.setTextViewText(R.id.tvDay, DateFormat.format("d", diary.getCreatedAt()));
                    views.setTextViewText(R.id.tvWeek, DateFormat.format("EEE  HH:mm", diary.getCreatedAt()));
                    views.setTextViewText(R.id.time, (CharSequence)widgetName);
                }
                // A rate of 0 or less draws no stars, and ivStars keeps whatever the layout sets.
                if (diary.getRate() > 0) {
                    int rate = diary.getRate();
                    // The star strip is a 66 dp by 10 dp bitmap holding five stars, with 2 dp
                    // spacing and a 1 dp stroke.
                    Bitmap starsBitmap = Bitmap.createBitmap(ViewFinder.toPx(66), ViewFinder.toPx(10),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(starsBitmap);
                    try {
                        StarRatingDrawer drawer = new StarRatingDrawer();
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        drawer.paint = paint;
                        drawer.pointCount = 5;
                        drawer.starPath = new Path();
                        drawer.fillColor = -13784;
                        drawer.strokeWidthDp = 1.0F;
                        drawer.spacingDp = 2.0F;
                        drawer.draw(canvas, rate);
                    }
                    catch (Exception e) {
                    }
                    views.setImageViewBitmap(R.id.ivStars, starsBitmap);
                }
            }
        }
    }

    public final void updateWidget(Context context, int appWidgetId, AppWidgetManager appWidgetManager) {
        // All labels are fetched once and passed to pickDiary, which hands them to each candidate
        // diary.
        DiaryRepository repo = AppIns.instance.getRepository();
        List allLabels = repo.getLabels();
        Diary diary = pickDiary(repo, allLabels);
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        String widgetName = getWidgetName();
        views.setTextViewText(R.id.tv_widget_name, (CharSequence)widgetName);
        if (diary != null) {
            String text;
            // Title rule: if the text is empty and the diary has at least one image, show the
            // image placeholder; otherwise show the text, even if it is empty.
            pickTitle: {
                if (diary.getText().isEmpty()) {
                    Collection thumbs = diary.getImages();
                    if (thumbs != null && !thumbs.isEmpty()) {
                        text = "[图片]";
                        break pickTitle;
                    }
                }
                text = diary.getText();
            }
            views.setTextViewText(R.id.title, (CharSequence)text);
            if (!diary.getNote().isEmpty()) {
                views.setViewVisibility(R.id.desc, View.VISIBLE);
                views.setTextViewText(R.id.desc, (CharSequence)diary.getNote());
            } else {
                views.setViewVisibility(R.id.desc, View.GONE);
            }

            views.setTextViewText(R.id.tvEmotion, (CharSequence)diary.getEmotion());
            views.setTextViewText(R.id.time, (CharSequence)DateFormat.format("yyyy.MM.dd  HH:mm", diary.getCreatedAt()));
            diary.getLabels().toString();
            // Only the first two labels are shown; a missing label hides its view, so one label
            // hides label1 and none hides both.
            Label firstLabel = (Label)CollectionsKt.getOrNull(diary.getLabels(), DEFAULT_INDEX);
            if (firstLabel != null) {
                views.setViewVisibility(R.id.label0, View.VISIBLE);
                views.setTextViewText(R.id.label0, (CharSequence)firstLabel.getText());
            }
            else {
                views.setViewVisibility(R.id.label0, View.GONE);
            }

            Label secondLabel = (Label)CollectionsKt.getOrNull(diary.getLabels(), 1);
            if (secondLabel != null) {
                views.setViewVisibility(R.id.label1, View.VISIBLE);
                views.setTextViewText(R.id.label1, (CharSequence)secondLabel.getText());
            } else {
                views.setViewVisibility(R.id.label1, View.GONE);
            }
            diary.getText();
            bindDiaryViews(context, views, appWidgetId, widgetName, diary);
        } else {
            // No diary today: the default title and note are shown, with today's date and no
            // emotion or labels.
            views.setTextViewText(R.id.tvEmotion, (CharSequence)"");
            views.setViewVisibility(R.id.label0, View.GONE);
            views.setViewVisibility(R.id.label1, View.GONE);
            views.setViewVisibility(R.id.desc, View.VISIBLE);
            views.setTextViewText(R.id.desc, (CharSequence)context.getString(R.string.widget_default_note));
            views.setTextViewText(R.id.title, (CharSequence)context.getString(R.string.widget_default_title));
            views.setTextViewText(R.id.time, (CharSequence)DateFormat.format("yyyy.MM.dd", getNowMillis()));
            bindDiaryViews(context, views, appWidgetId, widgetName, null);
        }
        Intent clickIntent = new Intent(context, MainActivity.class);
        clickIntent.setAction("ACTION_SELECT_TIME");
        clickIntent.putExtra("appWidgetId", appWidgetId);
        Bundle bundle = new Bundle();
        // KEY_DIARY_ID carries the diary's creation timestamp as a string, or the current time
        // when there is no diary.
        bundle.putString("KEY_DIARY_ID", String.valueOf(diary != null ? diary.getCreatedAt() :
                getNowMillis()));
        clickIntent.putExtras(bundle);
        // Setting the intent's own URI as its data makes intents for different widget ids unequal
        // under filterEquals, since extras are not compared. Without it, request code 0 would give
        // every widget the same PendingIntent.
        clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23; older versions use FLAG_UPDATE_CURRENT, which
        // replaces the extras of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, 0, clickIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        views.setOnClickPendingIntent(R.id.widget_item, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Time source for the diary choice and the fallback dates; subclasses can override it to move
     * the day that is shown.
     */
    public long getNowMillis() {
        return System.currentTimeMillis();
    }

    public int getLayoutId() {
        return R.layout.today_appwidget_item;
    }

    public String getWidgetName() {
        return ViewFinder.getString(R.string.widget_name_today);
    }

    /**
     * Keeps only the diaries of the current day that are not blurred, gives each one the full
     * label list, and returns the greatest under DiaryOrder.DEFAULT. It returns null when none
     * remain, which makes updateWidget show its defaults.
     */
    public Diary pickDiary(
        DiaryRepository repo,
        List<Label> allLabels
    ) {
        Iterable diaries = repo.getDiariesOfDay(getNowMillis());
        List<Diary> visibleDiaries = new ArrayList();
        for (Object element : diaries) {
            Diary diary = (Diary)element;
            if (!diary.isBlurred())
                visibleDiaries.add(diary);
        }
        visibleDiaries.size();

        for (Diary diary : visibleDiaries) {
            diary.setLabelsValue(allLabels);
        }
        return (Diary)CollectionsKt.maxWithOrNull(visibleDiaries, DiaryOrder.DEFAULT);
    }
}
