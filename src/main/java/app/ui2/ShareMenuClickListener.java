package app.ui2;

import android.view.MenuItem;

/**
 * The share screen's menu listener under the name ShareImageFragment uses: forwards to
 * SharingMenuItemListener.
 */
public final class ShareMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final SharingMenuItemListener listener;

    public ShareMenuClickListener(ShareImageFragment fragment, int kind) {
        this.listener = new SharingMenuItemListener(fragment, kind);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return listener.onMenuItemClick(item);
    }
}
