package emoji;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.EditDiaryFragment;

/**
 * Tile of the editor's emotion popup: picks its emoji as the entry's emotion and closes the
 * popup.
 */
public final class EmojiClickListener implements View.OnClickListener {
    public final EditDiaryFragment fragment;
    public final String emoji;
    public final PopupWindow window;

    public EmojiClickListener(EditDiaryFragment fragment, String emoji, PopupWindow window) {
        this.fragment = fragment;
        this.emoji = emoji;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        fragment.getEditViewModel().emotion.setValue(emoji);
        EditDiaryFragment.observePopup(window, LifecycleOwnerKt.getLifecycleScope(fragment));
    }
}
