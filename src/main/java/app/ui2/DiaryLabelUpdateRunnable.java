/*
 * Rebuilds the share page's header section from a list of diaries. It clears the section, gives
 * each non-blurred diary the shared label list, and wraps it as a DiaryItem with mode 2. It then
 * tells the adapter everything changed and posts a LayoutRunnable to the content layout.
 */
package app.ui2;

import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.diary.ui.DiaryItem;

import java.util.List;

/* ============================================================
 * DiaryLabelUpdateRunnable – 为日记设置标签后刷新列表
 * ============================================================ */
public final class DiaryLabelUpdateRunnable implements Runnable {
    public final ShareImageFragment f;
    public final List diaries;
    public final List labels;
    public final boolean isSharePage;
    public DiaryLabelUpdateRunnable(ShareImageFragment f, List diaries, List labels, boolean isSharePage) {
        this.f = f; this.diaries = diaries; this.labels = labels; this.isSharePage = isSharePage;
    }
    @Override public final void run() {
        f.headerItem.clear();
        for (Diary d : (List<Diary>) diaries) {
            // Blurred diaries are skipped entirely, so they neither receive labels nor appear in
            // the header.
            if (!d.isBlurred()) {
                // Every kept diary is given the same labels list object.
                d.setLabelsValue(labels);
                DiaryItem item = new DiaryItem(d, (MainViewModel) f.viewModel.getValue(), isSharePage, 2);
                DiaryItem[] arr = {item};
                f.headerItem.addItems(arr);
            }
        }
        f.adapter.notifyDataSetChanged();
        // View.post queues this on the UI thread, so it runs after the current pass that applies
        // the adapter change.
        f.shareViewBinding.contentLayout.post(new LayoutRunnable(f, 2));
    }
}
