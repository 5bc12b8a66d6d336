/*
 * Carries the state of a suspended DiaryDao.loadLabels call: invokeSuspend records the resumed
 * value in result, flags label, and re-enters loadLabels with this same object.
 */
package app.diary.db;

import coroutines.BaseContinuation;
import u1580.u723_2;

public final class DaoContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final DiaryDao diaryDao;

    public DaoContinuation(DiaryDao diaryDao, u723_2 continuation) {
        super(continuation);
        this.diaryDao = diaryDao;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.diaryDao.loadLabels(null, this);
    }
}
