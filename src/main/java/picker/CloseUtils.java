package picker;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The tree's name for building the photo picker's image-only request.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static PickVisualMediaRequest createRequest() {
        return new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
    }
}
