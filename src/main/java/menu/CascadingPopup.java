package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A cascading popup: its showing menus, innermost last, and the handler of its hover callbacks.
 */
public final class CascadingPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingEntry> showingMenus = new ArrayList<>();
}
