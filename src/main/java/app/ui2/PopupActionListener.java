package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The editor popups' listener under the name ViewClickListener uses: forwards to
 * CustomEmojiClickListener (0 adds a custom emoji, 1 clears the emotion, other kinds clear the
 * rating).
 */
public final class PopupActionListener implements View.OnClickListener {
    public final CustomEmojiClickListener listener;

    public PopupActionListener(EditDiaryFragment fragment, PopupWindow window, int kind) {
        this.listener = new CustomEmojiClickListener(fragment, window, kind);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
