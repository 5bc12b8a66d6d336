package emojihistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.EditDiaryFragment;

/**
 * Tile of the custom emojis row in the editor's emotion popup: picks its emoji as the entry's
 * emotion and closes the popup.
 */
public final class RecentEmojiClickListener implements View.OnClickListener {
    public final EditDiaryFragment fragment;
    public final String emoji;
    public final LinearLayout row;
    public final PopupWindow window;
    public final int kind;

    public RecentEmojiClickListener(EditDiaryFragment fragment, String emoji, LinearLayout row, PopupWindow window, int kind) {
        this.fragment = fragment;
        this.emoji = emoji;
        this.row = row;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.getEditViewModel().emotion.setValue(emoji);
        EditDiaryFragment.observePopup(window, LifecycleOwnerKt.getLifecycleScope(fragment));
    }
}
