package support;

/**
 * What a stop listener is told about a stopped work (u1660_2 kind 8): its id.
 */
public final class StopInfo {
    public final String workId;

    public StopInfo(String workId) {
        this.workId = workId;
    }
}
