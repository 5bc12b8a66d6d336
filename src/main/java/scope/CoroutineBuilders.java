/*
 * Launches a coroutine by handing all arguments unchanged to coroutines.CoroutineBuilders.launch.
 */
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The tree's name for kotlinx BuildersKt.launch$default (thin forwarder to coroutines.CoroutineBuilders). */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Parameters follow Kotlin's launch$default shape, where mask's bits flag the arguments to
     * replace with their defaults.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return coroutines.CoroutineBuilders.launch(scope, context, start, block, mask);
    }
}
