/*
 * Static-only holder that sets FOREGROUND_INFO_ATTEMPTS to 0 and builds the WorkForegroundRunnable
 * log tag, checking that it is non-null, when the class loads.
 */
package app.work;

import androidx.work.Logger;

import jvm.Intrinsics;

public abstract class ForegroundRunnableTag {
    public static final int FOREGROUND_INFO_ATTEMPTS;

    static {
        FOREGROUND_INFO_ATTEMPTS = 0;
        String tagWithPrefix = Logger.tagWithPrefix("WorkForegroundRunnable");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"WorkForegroundRunnable\")");
    }
}
