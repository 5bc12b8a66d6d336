/*
 * Coroutine body that reads one diary through the app repository's database and returns its
 * creation time as a boxed Long. If no diary comes back, it returns the current time instead.
 * create and 㩍 make a fresh instance for each run.
 */
package app.ui2;

import app.diary.db.AppComponents;
import app.diary.db.DiaryListQuery;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.model.AppDatabase_Impl;
import com.mad.android.minimaldaily.model.Diary;

public final class LatestDiaryCreatedAtFunction extends u386e.u403c_2 implements u2c17.u13dc_2 {

    @Override
    public final Object ₑ(Object result) {
        com.bumptech.glide.u3d24_2.ホ(result);
        AppComponents components = AppIns.instance.getRepository().dao;
        DiaryListQuery query = new DiaryListQuery(components, 1);
        // The result is cast to Diary and may be null, which the next step handles.
        Diary diary = (Diary) com.bumptech.glide.u723_2.ᄳ((AppDatabase_Impl) components.database, true, false, query);
        // Falls back to the current time when there is no diary yet
        long createdAt = diary != null ? diary.getCreatedAt() : System.currentTimeMillis();
        return new Long(createdAt);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is ignored, and arity 2 matches the two arguments that 㩍 receives.
        return new LatestDiaryCreatedAtFunction(2, continuation);
    }

    @Override
    public final Object 㩍(Object scope, Object continuation) {
        // Returns whatever invokeSuspend yields for Unit, with no further cast.
        return ((LatestDiaryCreatedAtFunction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public LatestDiaryCreatedAtFunction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
