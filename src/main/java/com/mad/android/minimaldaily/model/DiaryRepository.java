package com.mad.android.minimaldaily.model;

import androidx.core.util.Pair;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.model.Label;

import java.util.Calendar;
import java.util.List;

import app.diary.db.AppComponents;
import app.diary.db.BackgroundAction;
import app.diary.db.DiaryByLabelQuery;
import app.diary.db.DiaryByLabelInRangeQuery;
import app.diary.db.DiaryQuery;
import app.diary.db.LabelDeleteAction;
import app.diary.db.QueryFunction;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The diary repository: the app's reads and writes of entries and tags, run on the DAO's
 * database. Built once by AppIns.getRepository().
 */
public final class DiaryRepository {
    /** One page of a tag's entries. */
    public static final int PAGE_SIZE = 20;

    public final AppComponents dao;

    public DiaryRepository(AppComponents dao) {
        this.dao = dao;
    }

    private AppDatabase_Impl database() {
        return (AppDatabase_Impl) this.dao.database;
    }

    /** Start of the local day holding time, in milliseconds. */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long startOfNextDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** The entries of the day holding time, newest first when desc; re-emitted on changes. */
    public Flow<List<Diary>> getDiariesOfDay(long time, boolean desc) {
        Function1 query = new DiaryQuery(this.dao, startOfDay(time), startOfNextDay(time), desc ? 0 : 1);
        return FlowUtil.createFlow(database(), false, new String[]{"entry"}, query);
    }

    /** The entries of the day holding time, newest first, read once. */
    public List<Diary> getDiariesOfDay(long time) {
        DiaryQuery query = new DiaryQuery(this.dao, startOfDay(time), startOfNextDay(time), 0);
        return (List<Diary>) DBUtil.performBlocking(database(), true, false, query);
    }

    /** Every tag. */
    public List<Label> getLabels() {
        return (List<Label>) DBUtil.performBlocking(database(), true, false, new QueryFunction(0));
    }

    /** Inserts the entry, or replaces the one with its id. */
    public void saveDiary(Diary diary) {
        DBUtil.performBlocking(database(), false, true, new BackgroundAction(0, this.dao, diary));
    }

    /** Inserts the tag, or replaces the one with its id. */
    public void saveLabel(Label label) {
        DBUtil.performBlocking(database(), false, true, new LabelDeleteAction(this.dao, label, 0));
    }

    /**
     * The entries carrying the tag, newest first; page n holds rows n*20 to n*20+19, and a
     * negative page all of them. A range whose end is after a positive start limits createdAt
     * to it.
     */
    public Flow<List<Diary>> queryDiaries(String labelId, Pair<Long, Long> range, int page) {
        int limit = page < 0 ? -1 : PAGE_SIZE;
        int offset = page < 0 ? 0 : page * PAGE_SIZE;
        Function1 query;
        if (range != null && range.first > 0L && range.second > range.first) {
            query = new DiaryByLabelInRangeQuery(this.dao, range.first, range.second, labelId, limit, offset);
        } else {
            query = new DiaryByLabelQuery(this.dao, labelId, limit, offset);
        }
        return FlowUtil.createFlow(database(), false, new String[]{"entry"}, query);
    }
}
