/*
 * Stamps a diary with the current time, saves it through the repository, then writes that same
 * time to every tag whose id is in the diary's label ids. The tag write is one UPDATE statement
 * with one placeholder per id. It is handed, with the time and the ids, to a DiaryTextBinder and
 * submitted on the DAO's database. When the label list is null or empty, only the diary is saved.
 */
package app.diary.async;

import com.mad.android.minimaldaily.model.DiaryRepository;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import dao.DiaryDaoImpl;
import androidx.room.util.DBUtil;

import app.diary.db.AppComponents;
import app.diary.db.DiaryTextBinder;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateDiaryTagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Diary diary;
   public final MainViewModel viewModel;

   public UpdateDiaryTagsCoroutine(Diary diary, MainViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.diary = diary;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);

      // The time is set before saveDiary, so the stored diary and the later tag update carry the
      // same value.
      long now = System.currentTimeMillis();
      this.diary.setUpdateAt(now);
      this.viewModel.repository.saveDiary(this.diary);
      List<String> labelIds = this.diary.getLabelIds();
      long updateAt = this.diary.getUpdateAt();
      DiaryRepository repository = this.viewModel.repository;
      // An IN () with no placeholders is not valid SQL, so an empty list must skip the statement
      // entirely.
      if (labelIds != null && !labelIds.isEmpty()) {
         AppComponents dao = (AppComponents) repository.dao;
         StringBuilder builder = new StringBuilder("UPDATE tag SET updateAt = (?) WHERE id IN (");
         // one placeholder per label id
         int size = labelIds.size();
         // Example: three label ids produce "UPDATE tag SET updateAt = (?) WHERE id IN (?,?,?)",
         // with a comma after every placeholder but the last.
         for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
               builder.append(",");
            }
         }
         String sql = builder.append(")").toString();
         // The binder gets the first placeholder's value (updateAt) and the ids in list order for
         // the rest, which must match the placeholder count built above.
         DiaryTextBinder block = new DiaryTextBinder(sql, updateAt, labelIds);
         com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) dao.database, false, true, block);
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateDiaryTagsCoroutine(this.diary, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((UpdateDiaryTagsCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
