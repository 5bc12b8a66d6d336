/*
 * Announces a finished export by posting a sync-finish status event whose text carries the diary,
 * label and image counts.
 */
package app.ui2;

import app.image.AppUtils;
import app.image.SyncStatusEvent;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ExportDoneFunction implements Function4 {

    public ExportDoneFunction() {
    }

    @Override
    public final Object invoke(Object success, Object diaryCount, Object labelCount, Object imageCount) {
        // The three counts are cast to Integer, so another type throws ClassCastException, while a
        // null passes and is formatted by %s as null.
        Integer diaries = (Integer) diaryCount;
        Integer labels = (Integer) labelCount;
        Integer images = (Integer) imageCount;
        // export summary with the diary, label and image counts
        String message = String.format("\u5bfc\u51fa\u6210\u529f\uff0c\u5305\u542b %s \u4e2a\u65e5\u8bb0\uff0c%s \u4e2a\u6807\u7b7e\uff0c%s\u5f20\u56fe\u7247\u3002",
                Arrays.copyOf(new Object[]{diaries, labels, images}, 3));
        // OneDayFragment.handleSyncStatus compares the status of incoming events against this same
        // SYNC_STATUS_FINISH string.
        AppUtils.postEvent(new SyncStatusEvent("SYNC_STATUS_FINISH", message));
        return Unit.INSTANCE;
    }
}
