package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Menu events: an item was clicked, the menu closed.
 */
public interface MenuCallback {
    boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem);

    void dispose(MenuBuilder menu);
}
