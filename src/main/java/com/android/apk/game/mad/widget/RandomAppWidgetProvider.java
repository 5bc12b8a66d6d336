/*
 * Shows a random diary in the today widget. pickDiary loads the diary list synchronously, drops
 * blurred entries, attaches the full label list to each one kept and returns one at random, or
 * null when none remain. The widget name comes from the random-widget string.
 */
package com.android.apk.game.mad.widget;

import com.bumptech.glide.DialogLabelSelectBinding;
import com.google.android.material.datepicker.PermissionRequest;
import androidx.room.util.DBUtil;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;

import java.util.ArrayList;
import java.util.List;

import ui.ViewFinder;

import intrinsics.Intrinsics;

import app.diary.db.AppComponents;
import app.diary.db.DiaryListQuery;

import collections.ListUtils;

import random.RandomSource;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class RandomAppWidgetProvider extends TodayAppWidgetProvider {
    @Override
    public final Diary pickDiary(DiaryRepository input_targetElement, List allLabels) {
        Intrinsics.checkNotNullParameter(allLabels, "allLabels");
        AppComponents dao = input_targetElement.dao;
        DiaryListQuery query = new DiaryListQuery(dao, 2);
        // performBlocking blocks the calling thread until the query returns its list.
        Iterable iterable = (List) DBUtil.performBlocking((AppDatabase_Impl) dao.database, true, true, query);
        ArrayList<Diary> targetElement = new ArrayList<>();
        for (Object o : iterable) {
            // Blurred diaries are never picked for the widget.
            if (!((Diary) o).isBlurred()) {
                targetElement.add((Diary) o);
            }
        }
        // Every kept diary receives the same label list, the one passed in.
        for (Diary eachDiary : targetElement) {
            eachDiary.setLabelsValue(allLabels);
        }

        // randomOrNull gives null for an empty list, for example when every diary is blurred.
        return (Diary) CollectionsKt.randomOrNull(targetElement, Random.Default);
    }

    @Override
    public final String getWidgetName() {
        return ViewFinder.getString(R.string.widget_name_random);
    }
}
