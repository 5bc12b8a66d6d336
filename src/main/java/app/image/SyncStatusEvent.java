/*
 * Immutable event that pairs a sync status code with display text. msg must be non-null, and
 * equals, hashCode and toString use only status and msg, so message, which holds the same value as
 * msg, never affects comparison.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

public final class SyncStatusEvent {
    public final String status;
    public final String msg;

    public SyncStatusEvent(String status, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.status = status;
        this.msg = msg;
        this.message = msg;
    }

    // The same text under the name the sync log screens read.
    public final String message;

    /**
     * Two events are equal when both status and msg match; areEqual also treats two null statuses
     * as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncStatusEvent)) {
            return false;
        }
        SyncStatusEvent event = (SyncStatusEvent) other;
        if (!Intrinsics.areEqual(this.status, event.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, event.msg)) {
            return false;
        }
        return true;
    }

    /**
     * Combines status and then msg with the usual 31 multiplier, in step with equals, so equal
     * events hash alike.
     */
    @Override
    public final int hashCode() {
        int result = this.status.hashCode();
        result = 31 * result + this.msg.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SyncStatusEvent(status=" + this.status + ", msg=" + this.msg + ')';
    }
}
