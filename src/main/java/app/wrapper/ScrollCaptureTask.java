package app.wrapper;

/**
 * The subscription a pooled event (PoolEntry) is to be delivered to.
 */
public final class ScrollCaptureTask {
}
