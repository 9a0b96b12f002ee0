package k;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the runnable CascadingMenuPopup posts when an item is hovered (kind 0, the only
 * kind): it closes the next-deeper shown menu, if any, without its exit animation, then opens the
 * hovered item's submenu if it has one and is enabled. owner is the hover callback that posted it.
 */
public class f_2 implements Runnable {
    public final Object owner;
    public final g next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public f_2(Object owner, g next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.next != null) {
            h_2 popup = this.next.a;
            popup.n = true;
            this.next.b.close(false);
            popup.n = false;
        }
        // 4 is MenuBuilder's FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, 4);
        }
    }
}
