/*
 * Registers a listener on the controller's tracker that forwards state changes to a producer
 * scope, and keeps it registered until the scope closes.
 */
package app.sync

import app.logging.DebugLog
import app.tracking.TrackerTags
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EntrySyncCollector(private val controller: TrackingController) {

  suspend fun run(scope: ProducerScope<Any?>) {
    val listener = StateListener(controller, scope)
    val tracker = controller.tracker
    synchronized(tracker.lock) {
      if (tracker.listeners.add(listener)) {
        // The first listener reads the initial state and starts tracking
        if (tracker.listeners.size == 1) {
          tracker.currentState = tracker.readState()
          DebugLog.get().debug(TrackerTags.TAG, "${tracker.currentState}")
          tracker.startTracking()
        }
        // Each newly added listener is sent the current state at once, including the state just
        // read when tracking started.
        listener.onStateChanged(tracker.currentState)
      }
    }
    scope.awaitClose { controller.tracker.removeListener(listener) }
  }
}
