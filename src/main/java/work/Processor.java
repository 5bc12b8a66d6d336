package work;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock and the stop listeners that u1660_2 kind 8 notifies under that lock.
 */
public final class Processor {
    public final Object lock = new Object();
    public final List<WorkerStopListener> listeners = new ArrayList<>();
}
