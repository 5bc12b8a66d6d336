package app.diary.async;

public final class LoadingStateResetCoroutine extends u386e.u403c_2 implements u2c17.u13dc_2 {
   public final LabelDiaryViewModel state;

   public LoadingStateResetCoroutine(LabelDiaryViewModel state, u1580.u723_2 completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Object ₑ(Object $result) {
      com.bumptech.glide.u3d24_2.ホ($result);
      // This also sets loading to true, the same as LoadingStateCoroutine.
      this.state.loading.Ỉ(Boolean.TRUE);
      return u1a08.u3a4d_2.ᓴ;
   }

   @Override
   public final u1580.u723_2 ⶃ(Object value, u1580.u723_2 completion) {
      return new LoadingStateResetCoroutine(this.state, completion);
   }

   @Override
   public final Object 㩍(Object p1, Object p2) {
      ((LoadingStateResetCoroutine)this.ⶃ((u3649.u403c_2)p1, (u1580.u723_2)p2)).ₑ(u1a08.u3a4d_2.ᓴ);
      return u1a08.u3a4d_2.ᓴ;
   }
}
