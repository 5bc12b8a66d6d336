package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a block for a JobLiveData: scope it runs in, the running job (child), the pending cancel
 * job (parent), the block itself and how long to wait before cancelling it once inactive.
 */
class CoroutineHolder(
    @JvmField val liveData: LiveData<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val timeoutInMs: Long,
    @JvmField val block: suspend CoroutineScope.() -> Unit
) {
    @JvmField
    var child: Job? = null

    @JvmField
    var parent: Job? = null
}

/**
 * Runs the holder's block; the running job is forgotten when it ends.
 */
class RunBlock(private val worker: CoroutineHolder, completion: kotlin.coroutines.Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.block(scope)
        worker.child = null
    }
}

/**
 * Waits the holder's timeout, then cancels the running block if the LiveData still has no active
 * observers.
 */
class CancelBlock(private val worker: CoroutineHolder, completion: kotlin.coroutines.Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(worker.timeoutInMs)
        if (!worker.liveData.hasActiveObservers()) {
            worker.child?.cancel()
            worker.child = null
        }
    }
}
