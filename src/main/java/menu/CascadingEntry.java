package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One showing menu of a cascading popup.
 */
public final class CascadingEntry {
    public final MenuBuilder menu;

    public CascadingEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
