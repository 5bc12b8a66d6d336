package app.prefs;

import androidx.preference.Preference;

import app.image.AppUtils;

/**
 * Preference change listener of the settings screen. Kind 24 applies the chosen theme mode at once
 * and lets the preference store it.
 */
public final class PreferenceChangeLambda implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public PreferenceChangeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        AppUtils.applyThemeMode((String) newValue);
        return true;
    }
}
