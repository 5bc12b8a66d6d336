/*
 * Coroutine body that runs a DiaryQuery built from the start and end values through the main view
 * model's DAO and returns the list it yields. The query goes to the database helper with the flags
 * true and false, which differs from the flags the delete and update tasks use. create copies the
 * view model and both bounds into a fresh instance. invoke returns whatever invokeSuspend
 * produces, so the list reaches the caller.
 */
package app.diary.async;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dao.AppDao;
import util.functions.BiFunction;
import scope.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;

import app.diary.db.AppComponents;
import app.diary.db.DiaryQuery;

public final class LabelListQueryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long end;
    public final long start;
    public final MainViewModel viewModel;

    public LabelListQueryLambda(MainViewModel mainViewModel, long j, long j2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.start = j;
        this.end = j2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before any query is built.
        ResultKt.throwOnFailure(obj);
        AppComponents appDao = (AppComponents) this.viewModel.repository.dao;
        appDao.getClass();
        DiaryQuery rangeQuery = new DiaryQuery(appDao, this.start, this.end, 4);
        // The helper's result is cast to List; a non-list result would throw ClassCastException,
        // while null passes the cast.
        return (List) com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) appDao.database, true, false, rangeQuery);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelListQueryLambda(this.viewModel, this.start, this.end, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the delete and touch bodies, this one passes invokeSuspend's value back instead
        // of Unit.
        return ((LabelListQueryLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
