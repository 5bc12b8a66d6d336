package listview;

import androidx.recyclerview.widget.RecyclerView;

/** The tree's name for RecyclerView.OnScrollListener (thin alias). */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
