/*
 * Holds the suspended state of GuideActivity.process between resumptions, in a label, saved values
 * and flags. On resume, invokeSuspend stores the incoming result and sets the sign bit of
 * resultFlags. It then calls process again with this same continuation, so process can pick up
 * from the state kept here.
 */
package app.work.internal;

import coroutines.BaseContinuation;
import com.mad.android.minimaldaily.ui.GuideActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation
        extends ContinuationImpl {
    public int label;
    public final GuideActivity owner;
    public Object result;
    public int resultFlags;
    public Object savedArg;
    public Object savedState;

    public SuspendContinuation(final GuideActivity guideActivity, final Continuation baseContinuation) {
        super(baseContinuation);
        this.owner = guideActivity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
