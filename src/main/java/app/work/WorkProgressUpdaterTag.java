/*
 * Builds the WorkProgressUpdater log tag once, when the class is loaded.
 */
package app.work;

import androidx.work.Logger;

public final class WorkProgressUpdaterTag {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
