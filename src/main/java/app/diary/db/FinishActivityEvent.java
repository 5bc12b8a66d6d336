/*
 * A field-free event tied to PasscodeActivity. Every instance equals every other and all share one
 * hash, so any two are interchangeable as map or set keys.
 */
package app.diary.db;

import com.mad.android.minimaldaily.ui.PasscodeActivity;

public final class FinishActivityEvent {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FinishActivityEvent) && PasscodeActivity.class.equals(PasscodeActivity.class);
    }

    public final int hashCode() {
        return PasscodeActivity.class.hashCode();
    }

    public final String toString() {
        return "FinishActivityEvent(clazz=" + PasscodeActivity.class + ")";
    }
}
