package platform;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * The tree's name for SdkExtensions.getExtensionVersion(R), read on API 30 and later.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
