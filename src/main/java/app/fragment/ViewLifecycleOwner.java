package app.fragment;

/**
 * The tree's name for androidx.lifecycle.LifecycleOwner.
 */
public interface ViewLifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
