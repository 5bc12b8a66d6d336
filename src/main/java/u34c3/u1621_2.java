package u34c3;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The tree's name for androidx PreferenceFragmentCompat: ㆴ = findPreference, 㰂 =
 * registerForActivityResult, ᘡ = getViewLifecycleOwner, and the hooks ᣓ (onCreatePreferences),
 * ࠁ (onResume), ᚃ (onStart) and 䃬 (onViewCreated) that the real callbacks call.
 */
public abstract class u1621_2 extends PreferenceFragmentCompat {
    // Stands for Fragment's mCalled flag, which the tree's hooks set.
    public boolean ホ;

    public abstract void ᣓ(String rootKey);

    public void ࠁ() {
    }

    public void ᚃ() {
    }

    public void 䃬(View view, Bundle savedInstanceState) {
    }

    public final Preference ㆴ(String key) {
        return findPreference(key);
    }

    public final ActivityResultLauncher 㰂(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForActivityResult(contract, callback);
    }

    public final LifecycleOwner ᘡ() {
        return getViewLifecycleOwner();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        ᣓ(rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        ࠁ();
    }

    @Override
    public void onStart() {
        super.onStart();
        ᚃ();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        䃬(view, savedInstanceState);
    }
}
