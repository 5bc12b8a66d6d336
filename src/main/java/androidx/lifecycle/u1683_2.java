package androidx.lifecycle;

import checks.Intrinsics;

public final class u1683_2 {
    public Lifecycle.State ᓴ;
    public LifecycleEventObserver 䅴;

    // While dispatching, the stored state is the lower of the current and the new state.
    public final void ᓴ(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State lowerState = this.ᓴ;
        Intrinsics.checkParameter(lowerState, "state1");
        if (targetState.compareTo(lowerState) < 0) {
            lowerState = targetState;
        }
        this.ᓴ = lowerState;
        this.䅴.onStateChanged(owner, event);
        // Raised to the event's state only after the callback returns; an exception leaves the
        // lower state.
        this.ᓴ = targetState;
    }
}
