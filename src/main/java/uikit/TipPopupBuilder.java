/*
 * Builds a PopupWindow by copying anchor and content into the app's tip popup builder and calling
 * its create. Set both fields before build(); each call makes a fresh builder.
 */
package uikit;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The tree's name for com.mad.android.minimaldaily.ui.view.tip.TipPopupBuilder: anchor, content,
 * build() = create().
 */
public final class TipPopupBuilder {
    public final int kind;
    public final boolean flag;
    public View anchor;
    public View content;

    public TipPopupBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public PopupWindow build() {
        com.mad.android.minimaldaily.ui.view.tip.TipPopupBuilder builder = new com.mad.android.minimaldaily.ui.view.tip.TipPopupBuilder();
        builder.anchor = anchor;
        builder.contentView = content;
        return builder.create();
    }
}
