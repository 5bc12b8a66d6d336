package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Posted on hover over an item: closes the menu shown after the hovered one, then opens the
 * item's submenu when it has one.
 */
public final class HoverRunnable implements Runnable {
    public final Object owner;
    public final CascadingEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;

    public HoverRunnable(Object owner, CascadingEntry next, MenuItem item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (this.next != null) {
            this.next.menu.close(false);
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, 4);
        }
    }
}
