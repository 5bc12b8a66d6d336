/*
 * Holds the main screen's display settings and gives screens access to diary and label data. The
 * constructor fills the settings from shared preferences and registers a listener, and onCleared
 * removes that listener again, so the listener lives as long as the view model. Reads come back as
 * LiveData built from repository or Room flows. Saves run as coroutines in the view-model scope.
 * The Runnable factories and the thumbnail query run their database bodies synchronously on
 * whichever thread invokes them.
 */
package com.mad.android.minimaldaily.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;
import androidx.room.coroutines.FlowUtil;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.worker.BackupWorker;

import java.util.LinkedHashMap;
import java.util.List;

import coroutines.CoroutineBuilders;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import util.functions.BiFunction;
import util.functions.UnaryFunction;

import app.diary.async.PreferenceChangeListener;
import app.diary.async.DiaryClearTextTask;
import app.diary.async.LabelSaveMessageTask;

import strings.NumberParser;
import strings.StringListUtils;

import preference.PrefHelper;
import workrequest.OneTimeWorkRequestBuilder;

import workmanager.WorkRecord;

import internal.Intrinsics;

import app.diary.db.AppComponents;
import app.diary.db.DiaryLookupQuery;

public final class MainViewModel extends ViewModel {
    public final DiaryRepository repository;
    /**
     * Starts out holding the construction time in epoch milliseconds, boxed as a Long.
     */
    public final MutableLiveData nowTrigger;
    public final int defaultTextSize;
    public int diaryTextSize;
    public final String defaultImgPosition;
    public String imgPosition;
    public final String defaultFabPosition;
    public final String defaultSingleImageRatio;
    public String singleImageRatio;
    /**
     * Both loading flags start false, and no method in this class changes them afterwards.
     */
    public final MutableLiveData isLoading;
    public final MutableLiveData loadingState;
    public boolean imgInCalendar;
    public boolean hourType;
    public boolean showTime;
    public boolean showEmotion;
    public boolean showLabel;
    public boolean showTimeline;
    public boolean timelineDesc;
    public boolean readClipboard;
    public boolean cacheDiary;
    public boolean isLimit;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, and onCleared
     * must pass this same instance to unregister it.
     */
    public final PreferenceChangeListener prefListener;
    /**
     * Insertion-ordered, so iterating the cache follows the order in which entries were first put.
     */
    public final LinkedHashMap labelCache;

    /**
     * Starts from built-in defaults and then replaces each one with the stored preference, so a
     * missing key leaves the default in place. The repository comes from the application
     * singleton, and the null check throws if it is absent.
     */
    public MainViewModel() {
        DiaryRepository repo = AppIns.instance.getRepository();
        Intrinsics.checkNotNullExpressionValue(repo, "getRepository(...)");
        this.repository = repo;
        this.nowTrigger = new MutableLiveData(Long.valueOf(System.currentTimeMillis()));

        this.defaultTextSize = 14;
        this.diaryTextSize = 14;
        this.defaultImgPosition = "top";
        this.imgPosition = "top";
        this.defaultFabPosition = "center";
        this.defaultSingleImageRatio = "0";
        this.singleImageRatio = "0";

        this.hourType = true;
        this.showTime = true;
        this.showTimeline = true;
        this.showEmotion = true;
        this.showLabel = true;
        this.isLimit = true;
        this.cacheDiary = true;

        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.loadingState = new MutableLiveData(Boolean.FALSE);

        // Read preferences
        SharedPreferences pref = PrefHelper.getPreferences(AppIns.instance);

        this.imgInCalendar = pref.getBoolean("imgInCalender", false);
        this.hourType = pref.getBoolean("hour_type", true);
        pref.getString("fab_position", "center");
        this.singleImageRatio = pref.getString("singleImageRatio", "0");
        // Keeps the ratio non-null even if the store hands back null for this key.
        if (this.singleImageRatio == null) {
            this.singleImageRatio = "0";
        }
        this.showTime = pref.getBoolean("show_time", true);
        this.showEmotion = pref.getBoolean("show_emotion", true);
        this.showLabel = pref.getBoolean("show_label", true);
        this.showTimeline = pref.getBoolean("show_timeline", true);
        this.timelineDesc = pref.getBoolean("timeline_desc", false);
        this.readClipboard = pref.getBoolean("read_clipboard", false);
        this.cacheDiary = pref.getBoolean("cache_diary", true);
        this.isLimit = pref.getBoolean("isLimit", true);

        String imgPos = pref.getString("img_position", null);
        // A missing position falls back to top, matching the default set above.
        this.imgPosition = imgPos != null ? imgPos : "top";

        // Falls back to 14 when the size is missing or not a number
        String sizeStr = pref.getString("diary_text_size", null);
        // For example, "18" becomes 18, while "abc" or a missing key keeps 14, because toIntOrNull
        // returns null instead of throwing.
        int textSize = 14;
        if (sizeStr != null) {
            Integer parsedSize = StringsKt.toIntOrNull(sizeStr);
            if (parsedSize != null) {
                textSize = parsedSize;
            }
        }
        this.diaryTextSize = textSize;

        // Register preference change listener
        this.prefListener = new PreferenceChangeListener(this);
        SharedPreferences prefs = PrefHelper.getPreferences(AppIns.instance);
        prefs.registerOnSharedPreferenceChangeListener(prefListener);

        this.labelCache = new LinkedHashMap<>();
    }

    /**
     * Enqueues a one-time backup work request.
     */
    public static void scheduleBackup() {
        // Each call enqueues a fresh request with no unique name, so calling this twice queues two
        // separate backups.
        WorkRequest request = new OneTimeWorkRequest.Builder(BackupWorker.class).build();
        AppIns app = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        WorkManager.getInstance(app).enqueue(request);
    }

    /**
     * Returns the live data of the repository query for the given value,
     * ordered by the timeline preference.
     */
    public final LiveData<List<Diary>> getDiaryLiveData(long date) {
        // timelineDesc is read at call time, so a LiveData that was already returned keeps its
        // order when the preference later changes. asLiveData collects the flow only while the
        // LiveData has active observers.
        return FlowLiveDataConversions.asLiveData(this.repository.getDiariesOfDay(date, this.timelineDesc));
    }

    /**
     * Search diaries returning the search result live data
     */
    public final LiveData searchDiaries(String query) {
        // A null or empty query yields a LiveData holding null, without touching the database.
        if (query == null || query.length() == 0) {
            return new MutableLiveData(null);
        }
        DiaryRepository repo = this.repository;
        AppComponents dao = repo.dao;
        String[] tables = {"entry"};
        DiaryLookupQuery queryCallable = new DiaryLookupQuery(dao, query, 0);
        // Room's flow watches the entry table and reruns the lookup whenever that table changes.
        // The false flag means the query is not wrapped in a transaction.
        return FlowLiveDataConversions.asLiveData(FlowUtil.createFlow((AppDatabase_Impl) dao.database, false, tables, queryCallable));
    }

    /**
     * Launches the diary task in the view model scope.
     */
    public final void saveDiary(Diary diary, UnaryFunction callback) {
        Intrinsics.checkNotNullParameter(diary, "diary");
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        // The task receives the callback, this view model and the diary.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiaryClearTextTask(callback, this, diary, null));
    }

    /**
     * Launches the label task in the view model scope.
     */
    public final void saveLabel(Label label, BiFunction callback) {
        Intrinsics.checkNotNullParameter(label, "label");
        // Same pattern as saveDiary: the job is cancelled with the view model, and the task gets
        // the callback, the label and this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LabelSaveMessageTask(callback, label, this, null));
    }

    // Blocking database bodies run by the save/delete tasks on the IO dispatcher.
    public final Runnable excludeTagsRunnable(Diary diary) {
        // Nothing runs until run() is called. The coroutine body then executes on the caller's
        // thread, and its return value is dropped.
        return () -> new app.diary.async.UpdateDiaryTagsCoroutine(diary, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Runnable deleteDiaryRunnable(Diary diary) {
        return () -> new app.diary.async.DeleteDiaryCoroutine(diary, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Runnable deleteLabelRunnable(Label label) {
        return () -> new app.diary.async.LabelDeleteLambda(label, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Runnable widgetReloadRunnable(Label label) {
        return () -> new app.diary.async.LabelTouchLambda(label, this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final java.util.List<app.diary.db.DiaryCreatedImages> getDiaryWithThumbnails(long start, long end) {
        // Runs the query body synchronously, blocking the calling thread, and casts its result to
        // the thumbnail list.
        return (java.util.List<app.diary.db.DiaryCreatedImages>) new app.diary.async.LabelListQueryLambda(this, start, end, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onCleared() {
        SharedPreferences prefs = PrefHelper.getPreferences(AppIns.instance);
        // This must be the same instance registered in the constructor, otherwise the listener
        // stays attached after the view model is gone.
        prefs.unregisterOnSharedPreferenceChangeListener(this.prefListener);
    }

    /**
     * Declared native, so the bodies are bound from a JNI library at run time, and calling them
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    public final native void loadModel(Context arg1);
    public final native boolean availableStr(String arg1);
}
