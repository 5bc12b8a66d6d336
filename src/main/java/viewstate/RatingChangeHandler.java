package viewstate;

import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.EditDiaryFragment;
import per.wsj.library.AndRatingBar;

/**
 * Rating bar of the editor's rating popup: a rating chosen by the user becomes the entry's rate
 * and the popup closes.
 */
public final class RatingChangeHandler implements AndRatingBar.OnRatingChangeListener {
    public final int kind;
    public final EditDiaryFragment fragment;
    public final PopupWindow window;

    public RatingChangeHandler(int kind, EditDiaryFragment fragment, PopupWindow window) {
        this.kind = kind;
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        fragment.getEditViewModel().rate.setValue((int) rating);
        EditDiaryFragment.observePopup(window, LifecycleOwnerKt.getLifecycleScope(fragment));
    }
}
