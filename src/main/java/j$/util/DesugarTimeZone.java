package j$.util;

import java.util.TimeZone;

/** The tree's name for TimeZone.getTimeZone (thin, desugaring residue). */
public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
