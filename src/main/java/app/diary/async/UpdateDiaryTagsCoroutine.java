package app.diary.async;

import com.google.android.material.datepicker.u3c44_2;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import dao.DiaryDaoImpl;
import dao.TagUpdateBlock;

import java.util.List;

public final class UpdateDiaryTagsCoroutine extends u386e.u403c_2 implements u2c17.u13dc_2 {
   public final Diary diary;
   public final MainViewModel viewModel;

   public UpdateDiaryTagsCoroutine(Diary diary, MainViewModel viewModel, u1580.u723_2 completion) {
      super(2, completion);
      this.diary = diary;
      this.viewModel = viewModel;
   }

   @Override
   public final Object ₑ(Object $result) {
      com.bumptech.glide.u3d24_2.ホ($result);

      // The diary gets the new time before it goes to the repository. The tag update below reads
      // that same value back from the diary, so the diary and its tags share one timestamp.
      long now = System.currentTimeMillis();
      this.diary.setUpdateAt(now);
      this.viewModel.repository.ᄓ(this.diary);
      List<String> labelIds = this.diary.getLabelIds();
      long updateAt = this.diary.getUpdateAt();
      u3c44_2 repository = this.viewModel.repository;
      // With a null or empty label list the tag update is skipped. An empty list would otherwise
      // produce "IN ()", which SQL rejects.
      if (labelIds != null && !labelIds.isEmpty()) {
         DiaryDaoImpl dao = (DiaryDaoImpl) repository.㩍;
         StringBuilder builder = new StringBuilder("UPDATE tag SET updateAt = (?) WHERE id IN (");
         // one placeholder per label id
         int size = labelIds.size();
         // Commas go only between placeholders, so three ids give "IN (?,?,?)". The SQL text holds
         // only placeholders, and the ids reach the block separately.
         for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
               builder.append(",");
            }
         }
         String sql = builder.append(")").toString();
         TagUpdateBlock block = new TagUpdateBlock(sql, updateAt, labelIds);
         com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) dao.database, false, true, block);
      }
      return u1a08.u3a4d_2.ᓴ;
   }

   @Override
   public final u1580.u723_2 ⶃ(Object value, u1580.u723_2 completion) {
      return new UpdateDiaryTagsCoroutine(this.diary, this.viewModel, completion);
   }

   @Override
   public final Object 㩍(Object p1, Object p2) {
      ((UpdateDiaryTagsCoroutine)this.ⶃ((u1152.uc08_2)p1, (u1580.u723_2)p2)).ₑ(u1a08.u3a4d_2.ᓴ);
      return u1a08.u3a4d_2.ᓴ;
   }
}
