/*
 * Save-button listener for the share page. Type 0 calls saveToGallery with false and a
 * QueryFunction built with 15. Any other type calls it with true and a BackgroundAction holding
 * the clicked view and the fragment.
 */
package app.ui2;

import android.view.View;

import app.diary.db.QueryFunction;
import app.diary.db.BackgroundAction;

/* ============================================================
 * ToggleClickListener – 分享页保存按钮点击监听器
 * ============================================================ */
public final class ToggleClickListener implements View.OnClickListener {
    public final ShareImageFragment f;
    public final int type;
    public ToggleClickListener(ShareImageFragment f, int type) { this.f = f; this.type = type; }
    @Override public final void onClick(View v) {
        switch (type) {
            case 0: f.saveToGallery(false, new QueryFunction(15)); break;
            default: f.saveToGallery(true, new BackgroundAction(11, v, f)); break;
        }
    }
}
