/*
 * Coroutine body that removes a label through the repository's DAO by running two database tasks
 * one after the other. The first task is built from the label's ID and the second from the label
 * object. Both go to the same helper with the same flags and the same database. create copies the
 * label and view model into a fresh instance, and invoke runs that instance straight through and
 * returns Unit.
 */
package app.diary.async;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import com.mad.android.minimaldaily.model.DiaryRepository;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dao.AppDao;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;

import app.diary.db.AppComponents;
import app.diary.db.BackgroundAction;
import app.diary.db.DeleteObject;
import util.functions.BiFunction;
import scope.CoroutineScope;
import app.diary.db.LabelDeleteAction;

public final class LabelDeleteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Label label;
    public final MainViewModel viewModel;

    public LabelDeleteLambda(Label label, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so neither task is built in that
        // case.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        Label label = this.label;
        // The ID-based task is built and handed over before the label task, so the two run in that
        // order within this one call.
        DeleteObject deleteObject = new DeleteObject(label.getId(), 1);
        DiaryRepository repository = mainViewModel.repository;
        AppComponents appDao = (AppComponents) repository.dao;
        // The result of getClass() is discarded; the call throws NullPointerException if the DAO
        // is null, before any task is created.
        appDao.getClass();
        BackgroundAction daoTask = new BackgroundAction(1, appDao, deleteObject);
        com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) appDao.database, false, true, daoTask);
        repository.getClass();
        AppComponents appDao2 = (AppComponents) repository.dao;
        appDao2.getClass();
        // The DAO is read from the repository a second time and passed, with the label itself, to
        // the second task.
        LabelDeleteAction labelTask = new LabelDeleteAction(appDao2, label, 1);
        com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) appDao2.database, false, true, labelTask);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainViewModel mainViewModel = this.viewModel;
        return new LabelDeleteLambda(this.label, mainViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance; the first argument is not used by create, and the value
        // returned by invokeSuspend is replaced by Unit.
        LabelDeleteLambda labelDeleteLambda = (LabelDeleteLambda) create(obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        labelDeleteLambda.invokeSuspend(unit2);
        return unit2;
    }
}
