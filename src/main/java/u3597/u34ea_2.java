package u3597;

import android.view.View;

/**
 * Thin forwarder: ᄓ hides the soft keyboard of the view's window (views.ViewVisibilityUtils.reset).
 */
public final class u34ea_2 {
    private u34ea_2() {
    }

    public static void ᄓ(View view) {
        views.ViewVisibilityUtils.reset(view);
    }
}
