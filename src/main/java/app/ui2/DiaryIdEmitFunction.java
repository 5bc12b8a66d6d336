/*
 * Coroutine body that stores a diary id as the timestamp value of the owning OneDayFragment's day
 * view model. 㩍 builds a fresh copy bound to the given continuation and runs it.
 */
package app.ui2;

public final class DiaryIdEmitFunction extends u386e.u403c_2 implements u2c17.u13dc_2 {
    public final OneDayFragment owner;
    public final long diaryId;

    public DiaryIdEmitFunction(OneDayFragment oneDayFragment, long diaryId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = oneDayFragment;
        this.diaryId = diaryId;
    }

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        // The id is boxed to a Long and replaces whatever timestamp value was there.
        this.owner.getDayViewModel().timestamp.setValue(new Long(this.diaryId));
        return u1a08.u3a4d_2.ᓴ;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DiaryIdEmitFunction(this.owner, this.diaryId, continuation);
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        // The scope is only cast, never used, and the Unit returned does not depend on what ₑ
        // returns.
        DiaryIdEmitFunction function = (DiaryIdEmitFunction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        function.ₑ(unit);
        return unit;
    }
}
