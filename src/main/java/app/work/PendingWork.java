/*
 * Memberless marker type for entries held in LabelStore.pendingWork.
 */
package app.work;

public interface PendingWork {
}
