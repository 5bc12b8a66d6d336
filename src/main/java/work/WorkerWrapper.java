package work;

/**
 * A running work as Processor keeps it (u1660_2 kind 8).
 */
public final class WorkerWrapper {
    public final String workId;

    public WorkerWrapper(String workId) {
        this.workId = workId;
    }
}
