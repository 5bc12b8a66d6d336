/*
 * Handles the popup menu actions for one diary item, chosen by mode. Mode 0 dismisses the popup
 * and opens a confirmation dialog that shows the entry's text. Any other mode dismisses it, flips
 * the entry's blurred flag and saves the entry.
 */
package app.diary.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.diary.db.QueryFunction;
import dialog.AlertDialogBuilder;
import ui.insets.AlertDialogParams;

public final class PopupActionListener implements View.OnClickListener {
    public final int mode;
    public final PopupWindow popup;
    public final DiaryItem owner;

    public PopupActionListener(PopupWindow popupWindow, DiaryItem owner, DiaryViewHolder holder, int i) {
        this.mode = i;
        this.popup = popupWindow;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            // The dialog's message is the diary text itself. A negative button is added, and the
            // positive button gets a listener built with mode 0 and this item.
            case 0: {
                this.popup.dismiss();
                DiaryItem item = this.owner;
                AlertDialogBuilder builder = new AlertDialogBuilder(v.getContext());
                builder.setTitle(R.string.warning_delete_entry);
                String text = item.model.getText();
                ((AlertDialogParams) builder.params).message = text;
                builder.addNegativeButton();
                builder.setPositiveListener(new DialogConfirmListener(0, item));
                builder.show();
                break;
            }
            default: {
                this.popup.dismiss();
                DiaryItem item = this.owner;
                Diary diary = item.model;
                // The flag is flipped on the model before saving. With no view model attached, the
                // change stays on the in-memory model and no save is made.
                diary.setBlurred(!diary.isBlurred());
                MainViewModel mainViewModel = item.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.saveDiary(diary, new QueryFunction(11));
                }
                break;
            }
        }
    }
}
