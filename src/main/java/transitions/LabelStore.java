/*
 * Starts an androidx transition on a view group through TransitionManager's static call; the class
 * holds no state and cannot be instantiated.
 */
package transitions;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * The tree's name for androidx.transition.TransitionManager's static (thin forwarder).
 */
public final class LabelStore {
    private LabelStore() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
