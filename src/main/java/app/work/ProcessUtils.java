/*
 * Returns the current process name from Application.getProcessName, which Android offers from API
 * level 28, and fails if that name is null.
 */
package app.work;

import android.app.Application;

import jvm.Intrinsics;

public abstract class ProcessUtils {
    public static String currentProcessName() {
        String processName = Application.getProcessName();
        Intrinsics.checkNotNullExpressionValue(processName, "getProcessName()");
        return processName;
    }
}
