package app.ui2;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;

/**
 * Keeps the editor's unsaved new entry as JSON under "editor_cache", so it can be restored the
 * next time the editor opens empty. Nothing is kept when cacheDiary is off. Saving the entry
 * removes the cache (BackgroundAction 4).
 */
public final class EditorCacheSaver {
    public final EditDiaryFragment owner;

    public EditorCacheSaver(EditDiaryFragment owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!this.owner.getMainViewModel().cacheDiary) {
            return;
        }
        // A fresh Diary is built from the edit state, so the editor's own entry is not touched.
        Diary draft = this.owner.getEditViewModel().buildDiary(null, this.owner.pendingImages);
        SpUtils.save("editor_cache", JsonUtils.toJson(draft));
    }
}
