package support;

/** The tree's name for androidx LifecycleOwner (thin, imports only). */
public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
