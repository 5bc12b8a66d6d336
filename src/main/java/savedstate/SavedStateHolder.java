package savedstate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

/**
 * A state registry controller and the bundle still to restore into it (TaskRunnable kind 4).
 */
public final class SavedStateHolder {
    public final SavedStateRegistryController owner;
    public Bundle bundle;

    public SavedStateHolder(SavedStateRegistryController owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }
}
