/*
 * Runs two database operations for one diary as a coroutine body. The first is built from the
 * diary's id and the second from the diary itself in a one-element array. Each is wrapped in a
 * BackgroundAction (kind 1, then kind 2) together with the repository's DAO. Each is then handed,
 * with the DAO's database, to the same helper call, so the id-based step is submitted before the
 * entity step. create copies the captured diary and view model into a new instance, and invoke
 * runs that instance at once.
 */
package app.diary.async;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import dao.DaoBlock;
import dao.DiaryDaoImpl;
import dao.DiaryIdBlock;
import androidx.room.util.DBUtil;

import app.diary.db.AppComponents;
import app.diary.db.BackgroundAction;
import app.diary.db.DeleteObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteDiaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   public final Diary diary;

   public DeleteDiaryCoroutine(Diary diary, MainViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.diary = diary;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // There is no suspension point, so the body runs straight through once after any failure in
      // the resumed result is rethrown.
      ResultKt.throwOnFailure($result);
      DiaryRepository repository = this.viewModel.repository;
      // Only the id goes into this first operation, paired with a 0.
      DeleteObject idBlock = new DeleteObject(this.diary.getId(), 0);
      AppComponents dao = (AppComponents) repository.dao;
      BackgroundAction idOperation = new BackgroundAction(1, dao, idBlock);
      com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) dao.database, false, true, idOperation);

      DiaryRepository repositoryAgain = this.viewModel.repository;
      Diary[] diaries = {this.diary};
      AppComponents daoAgain = (AppComponents) repositoryAgain.dao;
      BackgroundAction diaryOperation = new BackgroundAction(2, daoAgain, diaries);
      com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) daoAgain.database, false, true, diaryOperation);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DeleteDiaryCoroutine(this.diary, this.viewModel, completion);
   }

   /**
    * The argument p1 is ignored: a fresh copy made by create runs synchronously, and the method
    * returns Unit instead of a suspended marker.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      ((DeleteDiaryCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
