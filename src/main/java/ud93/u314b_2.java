package ud93;

import androidx.lifecycle.LifecycleOwner;

/** The tree's name for LifecycleOwner (thin, imports only). */
public interface u314b_2 extends LifecycleOwner {
}
