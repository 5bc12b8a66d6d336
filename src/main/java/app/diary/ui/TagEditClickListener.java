/*
 * Handles the two buttons of an editable label row: action 0 is the right button, and any other
 * value is the left one. Edit mode is read from input.isFocusable(). The right button enters edit
 * mode or confirms the new text, and the left one cancels the edit or asks to delete the label.
 * Confirming checks the trimmed text, saves it through the fragment's view model with a
 * LabelChangeHandler, and makes the field read-only again with LabelEditDelegate.makeReadOnly.
 * Deleting is handed to DialogConfirmListener with action 1.
 */
package app.diary.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Label;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;

import java.util.Iterator;
import java.util.Objects;

import app.ui.binding.EditorPanelBinding;
import app.ui2.LabelChangeHandler;

import dialog.AlertDialogBuilder;
import keyboard.ViewVisibilityUtils;
import strings.StringListUtils;
import toast.ToastHelper;
import ui.insets.AlertDialogParams;

public final class TagEditClickListener implements View.OnClickListener {

    public final int action;
    public final EditorPanelBinding holder;
    public final LabelEditDelegate labelItem;

    public TagEditClickListener(EditorPanelBinding editorPanelBinding, LabelEditDelegate labelEditDelegate, int i) {
        this.action = i;
        this.holder = editorPanelBinding;
        this.labelItem = labelEditDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorPanelBinding editorPanelBinding = this.holder;
        LabelEditDelegate labelEditDelegate = this.labelItem;
        switch (this.action) {
            case 0:
                AppCompatEditText appCompatEditText = editorPanelBinding.input;
                if (appCompatEditText.isFocusable()) {
                    // Surrounding whitespace is dropped, e.g. "  trip " becomes "trip"; a blank
                    // result shows a toast and leaves the field in edit mode.
                    String trim = StringListUtils.trim(String.valueOf(appCompatEditText.getText())).toString();
                    ImageView imageView = editorPanelBinding.imageLeft;
                    ImageView imageView2 = editorPanelBinding.imageRight;
                    if (StringListUtils.isBlank(trim)) {
                        ToastHelper.showShort(R.string.error_empty_tag);
                        return;
                    }
                    String text = labelEditDelegate.label.getText();
                    // Unchanged text just leaves edit mode, with no save.
                    if (trim.equals(text)) {
                        imageView2.setImageResource(R.drawable.ic_outline_edit_24);
                        imageView.setImageResource(R.drawable.ic_round_delete_outline_24);
                        LabelEditDelegate.makeReadOnly(appCompatEditText);
                        return;
                    }
                    LabelManagerFragment labelManagerFragment = labelEditDelegate.fragment;
                    boolean z2 = false;
                    // Checks the exact, case-sensitive text against every label in allLabels. i
                    // ends as the match index or -1; e.g. texts [work, home] and "home" give 1.
                    // Without a fragment, no check runs.
                    if (labelManagerFragment != null) {
                        Iterable iterable = labelManagerFragment.allLabels;
                        Iterator it = iterable.iterator();
                        int i = 0;
                        while (true) {
                            if (it.hasNext()) {
                                if (Objects.equals(((Label) it.next()).getText(), trim)) {
                                    break;
                                }
                                i++;
                            } else {
                                i = -1;
                                break;
                            }
                        }
                        if (i >= 0) {
                            z2 = true;
                        }
                    }
                    if (z2) {
                        // labelManagerFragment is non-null here, because z2 is only set inside the
                        // null check.
                        ToastHelper.showShort(labelManagerFragment.getString(R.string.error_dulicated_tag, trim));
                        return;
                    }
                    imageView.setImageResource(R.drawable.ic_round_delete_outline_24);
                    imageView2.setImageResource(R.drawable.ic_outline_edit_24);
                    Label label = labelEditDelegate.label;
                    // The label is renamed before the save call, so with a null fragment the new
                    // text stays in memory but nothing is saved.
                    label.setText(trim);
                    if (labelManagerFragment != null) {
                        labelManagerFragment.getViewModel().saveLabel(label, new LabelChangeHandler(labelManagerFragment, label));
                    }
                    LabelEditDelegate.makeReadOnly(appCompatEditText);
                    return;
                }
                // Enters edit mode: the icons switch to confirm and close, and the field becomes
                // focusable so the next click reads as edit mode. The cursor moves to the end
                // before the keyboard opens.
                editorPanelBinding.imageRight.setImageResource(R.drawable.ic_round_check_circle_24);
                editorPanelBinding.imageLeft.setImageResource(R.drawable.close_circle);
                appCompatEditText.setFocusableInTouchMode(true);
                appCompatEditText.setFocusable(true);
                appCompatEditText.setSelection(appCompatEditText.getText().length());
                ViewVisibilityUtils.showKeyboard(appCompatEditText);
                return;
            default:
                AppCompatEditText appCompatEditText2 = editorPanelBinding.input;
                // In edit mode the left button cancels: the label's stored text is put back, and
                // the typed text is discarded.
                if (appCompatEditText2.isFocusable()) {
                    String text3 = labelEditDelegate.label.getText();
                    appCompatEditText2.setText(text3);
                    editorPanelBinding.imageLeft.setImageResource(R.drawable.ic_round_delete_outline_24);
                    editorPanelBinding.imageRight.setImageResource(R.drawable.ic_outline_edit_24);
                    LabelEditDelegate.makeReadOnly(appCompatEditText2);
                    return;
                }
                // Outside edit mode the left button asks for confirmation, showing the label text;
                // only the positive button deletes, through DialogConfirmListener action 1.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(view.getContext());
                alertDialogBuilder.setTitle(R.string.warning_delete_tag);
                AlertDialogParams params = (AlertDialogParams) alertDialogBuilder.params;
                params.message = labelEditDelegate.label.getText();
                params.negativeButtonText = params.context.getText(android.R.string.cancel);
                alertDialogBuilder.setPositiveButton(new DialogConfirmListener(1, labelEditDelegate));
                alertDialogBuilder.show();
                return;
        }
    }
}
