/*
 * Loads further pages of a tag's diaries as the user scrolls near the end of a RecyclerView. On
 * its first call onScrolled captures the layout manager and measures how many items fit on screen.
 * It then compares the unseen remainder with the first visible position and, once that remainder
 * is small enough, calls loadPage with the next page number. loadPage shows a progress row in the
 * owner's header adapter and asks the tag view model for that page, or clears the header when the
 * view model reports no more data. The loading flag and maxTotal let a new page be requested only
 * after the item count has grown past its last high-water mark.
 */
package app.ui2;

import android.view.View;

import adapters.AdapterItem;
import androidx.recyclerview.widget.RecyclerView;
import app.diary.ui.ProgressItemDelegate;
import items.ListItem;
import listview.AxisEdgeHelper;
import listview.ItemHolder;
import listview.ScrollListener;
import orientation.EdgeHelper;
import runtime.RuntimeChecks;

public final class EndlessScrollListener extends ScrollListener {
    /**
     * Built lazily by findEdgeVisibleChild and rebuilt whenever the layout manager's scroll
     * direction differs from vertical.
     */
    public EdgeHelper orientationHelper;
    public final AdapterItem adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Starts true, so no page is requested until a scroll has seen a positive item count; see
     * onScrolled.
     */
    public boolean loading = true;
    public final TagDiariesFragment owner;
    public boolean vertical;
    public int visibleCount;
    public int currentPage;
    public int maxTotal;
    /**
     * -1 means not measured; onScrolled measures the span whenever it still holds -1.
     */
    public int threshold = -1;
    public int totalCount;

    public EndlessScrollListener(TagDiariesFragment owner, AdapterItem adapter) {
        this.owner = owner;
        RuntimeChecks.requireParam(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * Throws when called before onScrolled has stored a layout manager, so findEdgeVisibleChild
     * must not run earlier.
     */
    public final RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        layoutManager = this.layoutManager;
        if (layoutManager == null) {
            RuntimeChecks.throwUninitialized("layoutManager");
            throw null;
        }
        return layoutManager;
    }

    public final void loadPage(int page) {
        Navigator companion = TagDiariesFragment.Companion;
        TagDiariesFragment fragment = this.owner;

        // The view model's ready value acts as a has-more flag; an unset value counts as true so
        // that loading is not blocked.
        Object hasMore = (Boolean) fragment.getTagViewModel().ready.getValue();

        if (hasMore == null)
            hasMore = true;

        AdapterItem headerAdapter = fragment.headerAdapter;

        // Page 0 always loads even when ready is false, and later pages load only while ready is
        // true. Example: ready false with page 3 clears the progress row and returns without a
        // request.
        if ((boolean) hasMore || page <= 0) {
            headerAdapter.clear();
            headerAdapter.add(new ProgressItemDelegate[]{new ProgressItemDelegate(1)});
        } else {
            headerAdapter.clear();
            return;
        }

        // Only the first page drives the pull-to-refresh spinner; later pages rely on the progress
        // row.
        if (page == 0) {
            fragment.getBinding().refreshLayout.setRefreshing(true);
        }
        fragment.getTagViewModel().loadDiariesForLabel(fragment.tagId, fragment.pageRequest, page);
    }

    /**
     * Returns the first child whose decorated span overlaps the area inside the padding, walking
     * from index from toward to (exclusive, in either direction); a partly visible child counts.
     * Example: with start 0 and end 1000, a child spanning 990 to 1100 is returned. Returns null
     * when no child overlaps.
     */
    public final View findEdgeVisibleChild(int from, int to) {
        if (getLayoutManager().canScrollVertically() != this.vertical || this.orientationHelper == null) {
            EdgeHelper helper;
            boolean scrollsVertically = getLayoutManager().canScrollVertically();
            this.vertical = scrollsVertically;
            if (scrollsVertically) {
                RecyclerView.LayoutManager lm = getLayoutManager();
                helper = new AxisEdgeHelper(lm, 1);
            } else {
                RecyclerView.LayoutManager lm2 = getLayoutManager();
                helper = new AxisEdgeHelper(lm2, 0);
            }
            this.orientationHelper = helper;
        }
        EdgeHelper helper2 = this.orientationHelper;
        if (helper2 == null) {
            return null;
        }
        int start = helper2.startAfterPadding();
        int end = helper2.endAfterPadding();
        int n = to > from ? 1 : -1;
        for (int index = from; index != to; index += n) {
            View child2 = getLayoutManager().getChildAt(index);
            if (child2 != null) {
                int childStart = helper2.decoratedStart(child2);
                int childEnd = helper2.decoratedEnd(child2);
                if (childStart < end && childEnd > start) {
                    return child2;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first;
        int min;
        int max;
        RuntimeChecks.requireParam(recyclerView, "recyclerView");
        // The layout manager is taken from the RecyclerView on the first scroll; without one
        // nothing can be measured, so the listener fails.
        if (this.layoutManager == null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm != null) {
                this.layoutManager = lm;
            } else {
                throw new RuntimeException("A LayoutManager is required");
            }
        }
        int headerSize;
        if (this.adapter != null) {
            // The item count of the adapter passed in is subtracted from every count below, so
            // header rows are not counted as content.
            headerSize = this.adapter.itemCount();
        } else {
            headerSize = 0;
        }
        int loadThreshold = this.threshold;
        // The visible span is measured once, on the first scroll.
        if (loadThreshold == -1) {
            int childCount2 = recyclerView.getChildCount();
            RecyclerView.ViewHolder last2 = null;
            // Searching backwards finds the last visible child, and searching forwards from 0
            // finds the first.
            View view = findEdgeVisibleChild(childCount2 - 1, -1);
            if (view != null) {
                last2 = recyclerView.getChildViewHolder(view);
            }

            if (last2 != null) {
                min = last2.getAbsoluteAdapterPosition();
            } else {
                min = -1;
            }
            int n2 = getLayoutManager().getChildCount();
            RecyclerView.ViewHolder first2 = null;
            View firstChild = findEdgeVisibleChild(0, n2);
            if (firstChild != null) {
                first2 = recyclerView.getChildViewHolder(firstChild);
            }

            if (first2 != null) {
                max = first2.getAbsoluteAdapterPosition();
            } else {
                max = -1;
            }
            // The threshold is the last visible position minus the first visible position minus
            // the header count. Example: first 0, last 9 and one header row give 8.
            this.threshold = min - max - headerSize;
        }
        this.visibleCount = recyclerView.getChildCount() - headerSize;
        this.totalCount = getLayoutManager().getItemCount() - headerSize;
        View firstView = findEdgeVisibleChild(0, getLayoutManager().getChildCount());
        RecyclerView.ViewHolder firstHolder = firstView != null ? recyclerView.getChildViewHolder(firstView) : null;
        if (firstHolder != null) {
            first = firstHolder.getAbsoluteAdapterPosition();
        } else {
            first = -1;
        }
        // After a request, loading stays set until the content count rises above the largest count
        // seen so far; that count then becomes the new mark.
        if (this.loading) {
            int total = this.totalCount;
            if (total > this.maxTotal) {
                this.loading = false;
                this.maxTotal = total;
            }
        }
        // A page loads when the items not counted as visible are at most the first visible
        // position plus the threshold. Example: 21 items with one header give totalCount 20, and
        // 11 children give visibleCount 10; with threshold 8, a page is requested once the first
        // visible position reaches 2.
        if (!this.loading && this.totalCount - this.visibleCount <= first + this.threshold) {
            // currentPage is incremented before the call, so the first scroll-triggered request is
            // for page 1.
            loadPage(++this.currentPage);
            this.loading = true;
        }
    }
}
