package app.diary.async;

import com.google.android.material.datepicker.u3c44_2;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import dao.DaoBlock;
import dao.DiaryDaoImpl;
import dao.DiaryIdBlock;

/**
 * Each instance holds one diary and its view model, and makes two separate database calls for that
 * diary.
 */
public final class DeleteDiaryCoroutine extends u386e.u403c_2 implements u2c17.u13dc_2 {
   public final MainViewModel viewModel;
   public final Diary diary;

   public DeleteDiaryCoroutine(Diary diary, MainViewModel viewModel, u1580.u723_2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.diary = diary;
   }

   @Override
   public final Object ₑ(Object $result) {
      com.bumptech.glide.u3d24_2.ホ($result);
      u3c44_2 repository = this.viewModel.repository;
      // The first call uses only the diary's id. The second, below, passes the whole diary as a
      // one-element array. The two calls run one after the other, not as one combined call.
      DiaryIdBlock idBlock = new DiaryIdBlock(this.diary.getId(), 0);
      DiaryDaoImpl dao = (DiaryDaoImpl) repository.㩍;
      DaoBlock idOperation = new DaoBlock(1, dao, idBlock);
      com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) dao.database, false, true, idOperation);

      u3c44_2 repositoryAgain = this.viewModel.repository;
      Diary[] diaries = {this.diary};
      DiaryDaoImpl daoAgain = (DiaryDaoImpl) repositoryAgain.㩍;
      DaoBlock diaryOperation = new DaoBlock(2, daoAgain, diaries);
      com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) daoAgain.database, false, true, diaryOperation);
      return u1a08.u3a4d_2.ᓴ;
   }

   @Override
   public final u1580.u723_2 ⶃ(Object value, u1580.u723_2 completion) {
      // Builds a fresh instance bound to the new completion, so each run uses its own copy.
      return new DeleteDiaryCoroutine(this.diary, this.viewModel, completion);
   }

   @Override
   public final Object 㩍(Object p1, Object p2) {
      ((DeleteDiaryCoroutine)this.ⶃ((u1152.uc08_2)p1, (u1580.u723_2)p2)).ₑ(u1a08.u3a4d_2.ᓴ);
      return u1a08.u3a4d_2.ᓴ;
   }
}
