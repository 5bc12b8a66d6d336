/*
 * Forwards a long press to the holder's swipeView and returns true, which consumes the original
 * event.
 */
package app.diary.ui;

import android.view.View;

public final class DiaryLongClickListener implements View.OnLongClickListener {

    public final DiaryViewHolder diaryHolder;

    public DiaryLongClickListener(DiaryViewHolder diaryViewHolder) {
        this.diaryHolder = diaryViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        diaryHolder.swipeView.performLongClick();
        return true;
    }
}
