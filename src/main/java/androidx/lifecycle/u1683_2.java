package androidx.lifecycle;

import checks.Intrinsics;

public final class u1683_2 {
    public u1e81_2 ᓴ;
    public u379d_2 䅴;

    // While dispatching, the stored state is the lower of the current and the new state.
    public final void ᓴ(u3a48_2 owner, uc08_2 event) {
        u1e81_2 targetState = event.ᓴ();
        u1e81_2 lowerState = this.ᓴ;
        Intrinsics.checkParameter(lowerState, "state1");
        if (targetState.compareTo(lowerState) < 0) {
            lowerState = targetState;
        }
        this.ᓴ = lowerState;
        this.䅴.䅴(owner, event);
        // Raised to the event's state only after the callback returns; an exception leaves the
        // lower state.
        this.ᓴ = targetState;
    }
}
