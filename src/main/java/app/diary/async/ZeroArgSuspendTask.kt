/*
 * Emits one 0L into the given flow collector when run.
 */
package app.diary.async

import kotlinx.coroutines.flow.FlowCollector

class ZeroArgSuspendTask(private val source: FlowCollector<Long>) {
    suspend fun run() {
        source.emit(0L)
    }
}
