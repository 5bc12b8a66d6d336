package app.daily;

import app.continuation.Continuation;
import app.coroutines.ContinuationBase;

/**
 * Resume state for LabelWidgetRefresher.run; result holds the value passed back on resume.
 */
public final class StateMachineContinuation extends ContinuationBase {
    public int label;
    public final LabelWidgetRefresher outer;
    public Object result;

    public StateMachineContinuation(LabelWidgetRefresher labelWidgetRefresher, Continuation continuation) {
        this.outer = labelWidgetRefresher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
