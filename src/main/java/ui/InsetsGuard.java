package ui;

/**
 * Serial executor side of u1660_2 kinds 2 and 10: release() lets the next queued task run.
 */
public interface InsetsGuard {
    void release();
}
