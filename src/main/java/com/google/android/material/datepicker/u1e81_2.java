package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener shared by several screens; kind picks the action. The toolbar back buttons
 * (11 and 12 on an activity, 13 and 15 on a fragment) close the screen's activity.
 */
public final class u1e81_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public u1e81_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                // Tap beside a diary row's images acts as a tap on the row.
                ((app.diary.ui.DiaryViewHolder) owner).swipeView.performClick();
                return;
            case 7: {
                // Tap on a label row in the label manager opens that label's diaries (TagClickListener).
                new app.diary.ui.TagClickListener(((app.diary.ui.LabelEditDelegate) owner).label, 0).onClick(view);
                return;
            }
            case 10:
                // Start button on the last guide page closes the guide.
                ((app.ui2.GuideItemDelegate) owner).activity.finish();
                return;
            case 11:
            case 12:
                ((Activity) owner).finish();
                return;
            case 13:
            case 15:
                ((Fragment) owner).requireActivity().finish();
                return;
            case 16: {
                // Share-as-text copy button: puts the generated text on the clipboard.
                app.ui2.ShareTextFragment fragment = (app.ui2.ShareTextFragment) owner;
                app.ui.binding.ShareBinding binding = (app.ui.binding.ShareBinding) fragment.bindingDelegate.getValue(fragment, app.ui2.ShareTextFragment.bindingProperties[0]);
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) view.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("diary", binding.shareText.getText()));
                toast.ToastHelper.showShort(com.mad.android.minimaldaily.R.string.copied);
                return;
            }
            default:
                return;
        }
    }
}
