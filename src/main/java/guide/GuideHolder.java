package guide;

import android.os.Handler;
import android.os.Looper;

import guidedata.GuideData;

/**
 * Shows guide steps; handle is the main-thread handler the steps are posted to (u1660_2 kind 14).
 */
public abstract class GuideHolder {
    public final Handler handle = new Handler(Looper.getMainLooper());

    public abstract void show(GuideData guideData);
}
