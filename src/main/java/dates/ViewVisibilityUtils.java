package dates;

/** The tree's name for the same-day check (thin): isSameDay = AppUtils.isSameDay. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static boolean isSameDay(long time1, long time2) {
        return app.image.AppUtils.isSameDay(time1, time2);
    }
}
