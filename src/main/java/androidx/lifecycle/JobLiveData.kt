/*
 * Keeps a coroutine worker in step with whether this LiveData has active observers. Going active
 * cancels any pending cancellation job and launches a RunBlock job if none is running. Going
 * inactive launches a CancelBlock job on the main dispatcher. The two callbacks share the worker's
 * parent slot, which holds the cancellation job, and its child slot, which holds the run job.
 */
package androidx.lifecycle

import coroutines.CoroutineBuilders
import dispatchers.DispatchersHolder
import maps.SourceMap
import androidx.arch.core.internal.SafeIterableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JobLiveData : MediatorLiveData<Any?>() {
    @JvmField
    var worker: CoroutineHolder? = null

    @JvmField
    var sources: SafeIterableMap<Any, Any>? = null

    override fun onActive() {
        // No source held here can be plugged in; any entry is a type mismatch
        val iterator = sources!!.iterator()
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!.javaClass
            throw ClassCastException()
        }
        val worker = worker ?: return
        // A cancellation job left by the last onInactive is cancelled and its slot cleared, so the
        // next onInactive passes its check.
        worker.parent?.cancel(null)
        worker.parent = null
        if (worker.child == null) {
            worker.child = worker.scope.launch(block = RunBlock(worker, null))
        }
    }

    suspend fun resume() {
        javaClass
    }

    override fun onInactive() {
        val iterator = sources!!.iterator()
        if (iterator.hasNext()) {
            (iterator.next() as Map.Entry<*, *>).value!!.javaClass
            throw ClassCastException()
        }
        val worker = worker ?: return
        check(worker.parent == null) { "Cancel call cannot happen without a maybeRun" }
        // Dispatchers.Main.immediate starts the block at once when this is already called on the
        // main thread.
        worker.parent = worker.scope.launch(Dispatchers.Main.immediate, block = CancelBlock(worker, null))
    }
}
