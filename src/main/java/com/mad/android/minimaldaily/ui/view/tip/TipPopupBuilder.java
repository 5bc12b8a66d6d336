package com.mad.android.minimaldaily.ui.view.tip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows contentView in a focusable popup, centred above anchor.
 */
public final class TipPopupBuilder {
    public View anchor;
    public View contentView;

    public final PopupWindow create() {
        View content = this.contentView;
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View anchor = this.anchor;
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = -(anchor.getHeight() + content.getMeasuredHeight());
        popupWindow.showAsDropDown(anchor, x, y);
        return popupWindow;
    }
}
