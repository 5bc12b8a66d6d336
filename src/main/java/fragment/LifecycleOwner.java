package fragment;

/**
 * The tree's name for androidx.lifecycle.LifecycleOwner.
 */
public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
