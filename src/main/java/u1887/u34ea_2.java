package u1887;

import android.view.View;

import androidx.core.view.ViewCompat;

/** The tree's name for ViewCompat's elevation setter (thin forwarder). */
public final class u34ea_2 {
    public static void 㿥(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
