package com.mad.android.minimaldaily.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u10fe_2;
import androidx.lifecycle.u3a4d_2;
import androidx.lifecycle.u3cb3_2;

import com.bumptech.glide.u3d24_2;
import com.google.android.material.datepicker.u3c44_2;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.worker.BackupWorker;

import java.util.LinkedHashMap;

import coroutines.CoroutineBuilders;

import util.functions.BiFunction;
import util.functions.UnaryFunction;

import app.diary.async.PreferenceChangeListener;
import app.diary.async.DiaryClearTextTask;
import app.diary.async.LabelSaveMessageTask;

import strings.NumberParser;
import strings.StringListUtils;

import preference.PrefHelper;

import work.WorkRequest;

import workrequest.OneTimeWorkRequestBuilder;

import workmanager.WorkRecord;

import internal.Intrinsics;

import app.diary.db.AppComponents;
import app.diary.db.DiaryQuery2;

public final class MainViewModel extends ViewModel {
    public final u3c44_2 repository;
    public final u10fe_2 nowTrigger;
    public final int defaultTextSize;
    public int diaryTextSize;
    public final String defaultImgPosition;
    public String imgPosition;
    public final String defaultFabPosition;
    public final String defaultSingleImageRatio;
    public String singleImageRatio;
    public final u10fe_2 isLoading;
    public final u10fe_2 loadingState;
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
    public final PreferenceChangeListener prefListener;
    public final LinkedHashMap labelCache;

    public MainViewModel() {
        u3c44_2 repo = AppIns.instance.getRepo();
        Intrinsics.checkNotNullExpressionValue(repo, "getRepo(...)");
        this.repository = repo;
        this.nowTrigger = new u10fe_2(Long.valueOf(System.currentTimeMillis()));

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

        this.isLoading = new u10fe_2(Boolean.FALSE);
        this.loadingState = new u10fe_2(Boolean.FALSE);

        // Read preferences
        SharedPreferences pref = PrefHelper.getPreferences(AppIns.instance);

        this.imgInCalendar = pref.getBoolean("imgInCalender", false);
        this.hourType = pref.getBoolean("hour_type", true);
        pref.getString("fab_position", "center");
        this.singleImageRatio = pref.getString("singleImageRatio", "0");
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
        this.imgPosition = imgPos != null ? imgPos : "top";

        // Falls back to 14 when the size is missing or not a number
        String sizeStr = pref.getString("diary_text_size", null);
        int textSize = 14;
        if (sizeStr != null) {
            Integer parsedSize = NumberParser.toIntOrNull(sizeStr);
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
        WorkRequest request = new OneTimeWorkRequestBuilder(BackupWorker.class).build();
        AppIns app = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        WorkRecord.getInstance(app).enqueue(request);
    }

    /**
     * Returns the live data of the repository query for the given value,
     * ordered by the timeline preference.
     */
    public final u3a4d_2 getDiaryLiveData(long date) {
        return u3cb3_2.ᓴ(this.repository.ࡔ(date, this.timelineDesc));
    }

    /**
     * Search diaries returning the search result live data
     */
    public final u10fe_2 searchDiaries(String query) {
        if (StringListUtils.isNullOrEmpty(query)) {
            return new u10fe_2(null);
        }
        u3c44_2 repo = this.repository;
        AppComponents dao = (AppComponents) repo.㩍;
        String[] tables = {"entry"};
        DiaryQuery2 queryCallable = new DiaryQuery2(dao, query, 0);
        return u3cb3_2.ᓴ(u3d24_2.Ḝ((AppDatabase_Impl) dao.database, false, tables, queryCallable));
    }

    /**
     * Launches the diary task in the view model scope.
     */
    public final void saveDiary(Diary diary, UnaryFunction callback) {
        Intrinsics.checkNotNullParameter(diary, "diary");
        CoroutineBuilders.launch(u3cb3_2.㹒(this), null, 0, new DiaryClearTextTask(callback, this, diary, null), 3);
    }

    /**
     * Launches the label task in the view model scope.
     */
    public final void saveLabel(Label label, BiFunction callback) {
        Intrinsics.checkNotNullParameter(label, "label");
        CoroutineBuilders.launch(u3cb3_2.㹒(this), null, 0, new LabelSaveMessageTask(callback, label, this, null), 3);
    }

    @Override
    public final void onCleared() {
        SharedPreferences prefs = PrefHelper.getPreferences(AppIns.instance);
        prefs.unregisterOnSharedPreferenceChangeListener(this.prefListener);
    }

    public final native void loadModel(Context arg1);
    public final native boolean availableStr(String arg1);
}
