package prefs;

import androidx.preference.Preference;

/**
 * The tree's name for Preference.OnPreferenceClickListener.
 */
public interface Function2 extends Preference.OnPreferenceClickListener {
}
