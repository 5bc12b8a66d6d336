/*
 * Starts coroutines through kotlinx's BuildersKt.launch, using the argument layout of
 * launch$default.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The tree's name for kotlinx BuildersKt.launch$default: launch(scope, context or null, start 0,
 * block, default mask).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * A null context becomes EmptyCoroutineContext, so the job gets only what the scope supplies;
     * the job always starts with CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Same arguments and result as launch, so default-argument callers and direct callers share
     * one path.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }
}
