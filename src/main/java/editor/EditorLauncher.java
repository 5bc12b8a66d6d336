package editor;

import android.content.Context;
import android.os.Bundle;

import com.mad.android.minimaldaily.ui.CommonActivity;

import app.ui2.EditDiaryFragment;

/**
 * The way into the diary editor: opens EditDiaryFragment in CommonActivity with the entry id
 * "did" (null for a new entry) and the creation time "initTime" (0 keeps the entry's own time).
 */
public final class EditorLauncher {
    private EditorLauncher() {
    }

    /**
     * mask is the Kotlin default-argument mask of the callers: bit 2 leaves did out (null), bit 4
     * leaves initTime out (0).
     */
    public static void start(Context context, String did, long initTime, int mask) {
        if ((mask & 2) != 0) {
            did = null;
        }
        if ((mask & 4) != 0) {
            initTime = 0L;
        }
        Bundle args = new Bundle();
        args.putString("did", did);
        args.putString("initTime", String.valueOf(initTime));
        CommonActivity.launch(context, "", EditDiaryFragment.class, args);
    }
}
