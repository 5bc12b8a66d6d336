package widgetupdate;

import android.content.BroadcastReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body launched by a widget provider's onUpdate: runs the update block, then
 * finishes the broadcast kept alive by goAsync, also when the block fails.
 */
public final class WidgetUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WidgetUpdateBlock block;
    public final CoroutineScope scope;
    public final BroadcastReceiver.PendingResult pendingResult;

    /** completion is the unused continuation slot of the caller (always null). */
    public WidgetUpdateCoroutine(WidgetUpdateBlock block, CoroutineScope scope,
            BroadcastReceiver.PendingResult pendingResult, Continuation completion) {
        this.block = block;
        this.scope = scope;
        this.pendingResult = pendingResult;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        try {
            this.block.run();
        } finally {
            // goAsync returns null when the receiver was not called from a broadcast.
            if (this.pendingResult != null) {
                this.pendingResult.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
