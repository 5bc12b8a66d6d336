package com.mad.android.minimaldaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status shown over a list. Two states, each a LinearLayout:
 * - the text state (emptyView, also named contentView by some callers) holds emptyText, the
 *   message shown when the list is empty; it starts hidden;
 * - the loading state (stateLayout) holds loadingView, a progress indicator; it starts shown.
 */
public final class StatusLayout extends FrameLayout {
    public final LinearLayout emptyView;
    public final LinearLayout contentView;
    public final TextView emptyText;
    public final LinearLayout stateLayout;
    public final View loadingView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout textState = new LinearLayout(context);
        textState.setOrientation(LinearLayout.VERTICAL);
        textState.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        textState.addView(text);
        textState.setVisibility(View.GONE);
        addView(textState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.emptyView = textState;
        this.contentView = textState;
        this.emptyText = text;

        LinearLayout loadingState = new LinearLayout(context);
        loadingState.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        loadingState.addView(progressBar);
        addView(loadingState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.stateLayout = loadingState;
        this.loadingView = progressBar;
    }

    // Shows the text state with this message in place of the loading state.
    public final void setEmptyText(CharSequence text) {
        this.emptyText.setText(text);
        this.emptyText.setVisibility(View.VISIBLE);
        this.stateLayout.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
