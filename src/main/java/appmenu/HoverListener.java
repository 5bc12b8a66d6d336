package appmenu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hover over a cascading menu's item: open its submenu later, or cancel that.
 */
public interface HoverListener {
    void postDelayedNext(MenuBuilder menu, MenuItem item);

    void cancelDispatch(MenuBuilder menu, MenuItem item);
}
