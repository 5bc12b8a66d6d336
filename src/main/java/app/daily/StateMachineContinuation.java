/*
 * Continuation for LabelWidgetRefresher.run. On resume it saves the value in result, marks label
 * and calls run again with itself, returning whatever run returns.
 */
package app.daily;

import app.coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    /**
     * State number that run receives through this object; invokeSuspend only sets its top bit.
     */
    public int label;
    public final LabelWidgetRefresher outer;
    public Object result;

    public StateMachineContinuation(LabelWidgetRefresher labelWidgetRefresher, Continuation continuation) {
        super(continuation);
        this.outer = labelWidgetRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
