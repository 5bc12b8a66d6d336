package detail;

import android.content.Context;

import editor.EditorLauncher;

/**
 * The tree's name for opening an entry (thin forwarder to editor.EditorLauncher.start, same
 * arguments and default-argument mask).
 */
public final class DiaryDialogs {
    private DiaryDialogs() {
    }

    public static void showDiaryDialog(Context context, String did, long initTime, int mask) {
        EditorLauncher.start(context, did, initTime, mask);
    }
}
