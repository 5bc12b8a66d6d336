/*
 * Value wrapper around one object; equality, hash and string form all come from the wrapped
 * object. The static block sets FLAG_CONGESTED to 0 and builds a log tag.
 */
package app.work;

import androidx.work.Logger;

import jvm.Intrinsics;

public final class NetworkRequestCompat {
    public static final int FLAG_CONGESTED;
    public final Object wrapped;

    static {
        FLAG_CONGESTED = 0;
        String tagWithPrefix = Logger.tagWithPrefix("NetworkRequestCompat");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkRequestCompat\")");
    }

    public NetworkRequestCompat(Object obj) {
        this.wrapped = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkRequestCompat)) {
            return false;
        }
        return Intrinsics.areEqual(this.wrapped, ((NetworkRequestCompat) obj).wrapped);
    }

    @Override
    public final int hashCode() {
        Object obj = this.wrapped;
        // A null wrapped object hashes to 0 instead of throwing.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        // For example, wrapping the string x gives NetworkRequestCompat(wrapped=x).
        return "NetworkRequestCompat(wrapped=" + this.wrapped + ')';
    }
}
