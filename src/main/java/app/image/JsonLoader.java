/*
 * A Runnable that only calls JsonUtils.reportIP, so the call can be posted or run on another
 * thread.
 */
package app.image;

import com.mad.android.minimaldaily.util.JsonUtils;

public final class JsonLoader implements Runnable {
    @Override
    public void run() {
        JsonUtils.reportIP();
    }
}
