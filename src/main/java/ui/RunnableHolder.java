package ui;

/**
 * Holds a runnable to run once (TaskRunnable kinds 19 and 20).
 */
public final class RunnableHolder {
    public Runnable runnable;
}
