package viewbinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/* The tree's name for library helpers (thin forwarders, no logic of its own). */
public final class CloseUtils {
    private CloseUtils() {
    }

    /* The activity's content root (first child of android.R.id.content). */
    public static View getRootView(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
