package media;

/**
 * The tree's name for androidx PickVisualMediaRequest, which is final: callers declare that type.
 */
public final class PickRequest {
    private PickRequest() {
    }
}
