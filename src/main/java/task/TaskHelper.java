package task;

/**
 * Marker that AppIns keeps for its task queue and analytics set-up; kind tells the two apart.
 */
public final class TaskHelper {
    public final int kind;

    public TaskHelper(int kind) {
        this.kind = kind;
    }
}
