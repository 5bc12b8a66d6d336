package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/** The tree's name for LifecycleOwner (thin, imports only). */
public interface LifecycleScopeOwner extends LifecycleOwner {
}
