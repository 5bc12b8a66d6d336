package tracking;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's event call (Umeng): the SDK is not on Maven Central, so
 * events are dropped.
 */
public final class EventTracker {

    public static void logEvent(Context context, String name, Bundle params) {
    }
}
