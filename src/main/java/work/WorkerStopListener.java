package work;

import support.StopInfo;

/**
 * Listener of Processor told when a work stops (u1660_2 kind 8).
 */
public interface WorkerStopListener {
    void onStopped(StopInfo stopInfo, boolean needsReschedule);
}
