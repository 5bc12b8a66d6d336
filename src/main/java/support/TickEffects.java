package support;

import android.os.VibrationEffect;

/** The tree's name for the short one-shot vibration (thin forwarder, API 26+). */
public final class TickEffects {
    public static VibrationEffect tick() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
