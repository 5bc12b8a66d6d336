/*
 * Random-diary variant of the today widget for the 4x2 layout. pickDiary reads all diaries
 * synchronously, keeps the ones that are not blurred, sets the given label list on each and
 * returns a random one, or null when none are left. It also swaps in the larger layout and the
 * random-widget name.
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

public final class RandomWidgetProvider4x2 extends TodayAppWidgetProvider {
    @Override
    public final Diary pickDiary(DiaryRepository input_targetElement, List input) {
        Intrinsics.checkNotNullParameter(input, "allLabels");
        AppComponents dao = input_targetElement.dao;
        DiaryListQuery query = new DiaryListQuery(dao, 2);
        // The query runs synchronously and the calling thread waits for the whole list.
        Iterable iterable = (List) DBUtil.performBlocking((AppDatabase_Impl) dao.database, true, true, query);
        ArrayList<Diary> eachDiary = new ArrayList<>();
        for (Object o : iterable) {
            // Blurred diaries are never picked for the widget.
            if (!((Diary) o).isBlurred()) {
                eachDiary.add((Diary) o);
            }
        }
        // The same label list object is set on every diary kept.
        for (Diary s : eachDiary) {
            s.setLabelsValue(input);
        }
        // An empty list, such as one where every diary is blurred, yields null instead of
        // throwing.
        return (Diary) CollectionsKt.randomOrNull(eachDiary, Random.Default
        );
    }

    @Override
    public final int getLayoutId() {
        // Only the layout differs from the default today widget item.
        return R.layout.today_appwidget_item_4x2;
    }

    @Override
    public final String getWidgetName() {
        return ViewFinder.getString(R.string.widget_name_random);
    }
}
