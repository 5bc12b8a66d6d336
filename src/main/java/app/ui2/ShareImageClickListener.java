package app.ui2;

import android.view.View;

/**
 * The share screen's save and share buttons under the name ShareImageFragment uses: forwards to
 * ToggleClickListener.
 */
public final class ShareImageClickListener implements View.OnClickListener {
    public final ToggleClickListener listener;

    public ShareImageClickListener(ShareImageFragment fragment, int type) {
        this.listener = new ToggleClickListener(fragment, type);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
