package u20ae;

import app.image.AppUtils;

/**
 * The tree's name for the flavour check: 㱄 = AppUtils.isOppoDevice().
 */
public final class u13dc_2 {
    private u13dc_2() {
    }

    public static boolean 㱄() {
        return AppUtils.isOppoDevice();
    }
}
