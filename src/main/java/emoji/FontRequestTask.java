package emoji;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * One emoji font load (TaskRunnable kind 7): the font to fetch, the callback told of the
 * result, and the lock both are read under.
 */
public abstract class FontRequestTask {
    public final Object lock = new Object();
    public final Context context;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestTask(Context context, EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract FontsContractCompat.FontInfo fetchResult() throws Exception;

    public void finish() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
