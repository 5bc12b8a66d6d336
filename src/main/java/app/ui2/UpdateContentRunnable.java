package app.ui2;

import java.util.List;

/**
 * The share screen's content update under the name ShareImageFragment uses: runs
 * DiaryLabelUpdateRunnable.
 */
public final class UpdateContentRunnable implements Runnable {
    public final DiaryLabelUpdateRunnable runnable;

    public UpdateContentRunnable(ShareImageFragment fragment, List diaries, List labels, boolean inited) {
        this.runnable = new DiaryLabelUpdateRunnable(fragment, diaries, labels, inited);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
