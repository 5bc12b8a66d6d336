/*
 * Recycles value entries, each tagged with an owning task and a next link, through one shared free
 * list guarded by locking on that list.
 */
package app.wrapper;

import java.util.ArrayList;

/* Entries are recycled through a shared pool. */
public final class PoolEntry {
    public static final ArrayList<PoolEntry> pool = new ArrayList<>();

    public Object value;

    public ScrollCaptureTask owner;

    public PoolEntry next;

    /**
     * Reuses the most recently pooled entry when one exists, resetting value, owner and next;
     * otherwise it allocates a new entry outside the lock.
     */
    public static PoolEntry obtain(ScrollCaptureTask owner, Object value) {
        synchronized (pool) {
            int n = pool.size();
            if (n > 0) {
                PoolEntry entry = pool.remove(n - 1);
                entry.value = value;
                entry.owner = owner;
                entry.next = null;
                return entry;
            }
        }
        PoolEntry entry = new PoolEntry();
        entry.value = value;
        entry.owner = owner;
        return entry;
    }
}
