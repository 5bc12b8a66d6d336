package app.diary.async;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import com.google.android.material.datepicker.u3c44_2;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import dao.AppDao;
import dao.DaoTask;
import app.diary.db.DeleteObject;
import dao.LabelTask;
import util.functions.BiFunction;
import scope.CoroutineScope;

/**
 * Removes a label with two separate database calls. A DaoTask built from the label id runs first,
 * then a LabelTask for the label itself.
 */
public final class LabelDeleteLambda extends SuspendLambda implements BiFunction {
    public final Label label;
    public final MainViewModel viewModel;

    public LabelDeleteLambda(Label label, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.u3d24_2.ホ(obj);
        MainViewModel mainViewModel = this.viewModel;
        Label label = this.label;
        // Only the id is needed for this first step.
        DeleteObject deleteObject = new DeleteObject(label.getId(), 1);
        u3c44_2 repository = mainViewModel.repository;
        AppDao appDao = (AppDao) repository.㩍;
        appDao.getClass();
        DaoTask daoTask = new DaoTask(1, appDao, deleteObject);
        // Both calls use flags false, true, while the range query uses true, false.
        com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) appDao.database, false, true, daoTask);
        repository.getClass();
        AppDao appDao2 = (AppDao) repository.㩍;
        appDao2.getClass();
        LabelTask labelTask = new LabelTask(appDao2, label, 1);
        com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) appDao2.database, false, true, labelTask);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainViewModel mainViewModel = this.viewModel;
        // Each create makes a new instance holding the same label and view model.
        return new LabelDeleteLambda(this.label, mainViewModel, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        // Runs the body at once and returns Unit.
        LabelDeleteLambda labelDeleteLambda = (LabelDeleteLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        labelDeleteLambda.invokeSuspend(unit2);
        return unit2;
    }
}
