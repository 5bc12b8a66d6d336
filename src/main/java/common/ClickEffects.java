package common;

import android.os.VibrationEffect;

/** The tree's name for the predefined click vibration (thin forwarder, API 29+). */
public final class ClickEffects {
    public static VibrationEffect click() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
