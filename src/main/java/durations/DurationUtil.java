package durations;

import java.util.concurrent.TimeUnit;

/** The tree's name for the timeout conversion of OkHttpClient.Builder (thin forwarder). */
public final class DurationUtil {
    public static long toMillis(long duration, TimeUnit unit) {
        return unit.toMillis(duration);
    }
}
