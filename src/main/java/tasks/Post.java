package tasks;

import android.app.Application;

/**
 * Runnable posted around a relaunch (TaskRunnable kind 16): kind 6 unregisters the callbacks
 * (first value the Application, second the callbacks); kind 5 marks the callbacks' activity as
 * handed over.
 */
public final class Post implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public Post(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (this.kind == 6) {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.second);
        } else {
            ((compat.Callbacks) this.first).activity = this.second;
        }
    }
}
