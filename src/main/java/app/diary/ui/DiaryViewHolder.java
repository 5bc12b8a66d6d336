/*
 * Holds a diary row's child views, each looked up once by id when the holder is created so binding
 * code can reuse them. findViewById returns null for any id the inflated row lacks, and the field
 * then stays null.
 */
package app.diary.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;

import per.wsj.library.AndRatingBar;

import holder.ItemViewHolder;

public final class DiaryViewHolder extends ItemViewHolder {
    public final ConstraintLayout contentLayout;

    /**
     * DiaryLongClickListener forwards long presses from other parts of the row to this view.
     */
    public final View swipeView;

    public final View timeLineView;

    public final TextView dateText;

    public final GridImagesLayout imagesLayout;

    public final TextView titleText;

    public final TextView descText;

    public final TextView timeText;

    public final ConstraintLayout labelLayout;

    public final Flow labelFlow;

    public final AndRatingBar ratingBar;

    public final ImageView blurView;

    /**
     * root must be the inflated row, since every lookup searches only its subtree.
     */
    public DiaryViewHolder(View root) {
        super(root);
        this.contentLayout = root.findViewById(R.id.content);
        this.swipeView = root.findViewById(R.id.swipeLayout);
        this.timeLineView = root.findViewById(R.id.timeLine);
        this.dateText = root.findViewById(R.id.tvDate);
        this.imagesLayout = root.findViewById(R.id.image);
        this.titleText = root.findViewById(R.id.tvTitle);
        this.descText = root.findViewById(R.id.tvDesc);
        this.timeText = root.findViewById(R.id.tvTime);
        this.labelLayout = root.findViewById(R.id.labelLayout);
        this.labelFlow = root.findViewById(R.id.labelLayoutFlow);
        this.ratingBar = root.findViewById(R.id.rate);
        this.blurView = root.findViewById(R.id.blurView);
    }
}
