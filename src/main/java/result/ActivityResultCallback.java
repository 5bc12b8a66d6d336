package result;

/**
 * The tree's name for androidx ActivityResultCallback.
 */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
}
