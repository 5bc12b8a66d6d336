package monitor;

/**
 * Counts of pending and active image loads, and when loading was last seen (TaskRunnable kind 10).
 */
public final class ImageMonitor {
    public int pendingCount;
    public int activeCount;
    public long lastTime;
}
