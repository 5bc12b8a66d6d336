/*
 * Returns the app's default SharedPreferences for a context through androidx PreferenceManager, so
 * all callers share one preference file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The tree's name for PreferenceManager.getDefaultSharedPreferences (thin forwarder). */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
