package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective members for relaunching an activity on API 26/27 (TaskRunnable kind 16); each is null
 * where it cannot be found, and kind 16 then falls back to recreate().
 */
public final class CompatHack {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field activityThreadField = find(Activity.class, "mMainThread");
    public static final Field tokenField = find(Activity.class, "mToken");
    public static final Method method = null;
    public static final Field field = null;
    public static final Field other = null;

    private CompatHack() {
    }

    private static Field find(Class<?> cls, String name) {
        try {
            Field found = cls.getDeclaredField(name);
            found.setAccessible(true);
            return found;
        } catch (Throwable t) {
            return null;
        }
    }
}
