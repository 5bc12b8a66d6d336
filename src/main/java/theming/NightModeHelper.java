package theming;

import androidx.appcompat.app.AppCompatDelegate;

/** The tree's name for AppCompatDelegate.setDefaultNightMode (thin forwarder). */
public final class NightModeHelper {
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
