package l;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.MenuItemHoverListener;

/**
 * appcompat's MenuItemHoverListener under its release-build name: d is onItemHoverEnter (the
 * hovered item of a menu list is always a MenuItemImpl), e is onItemHoverExit.
 */
public interface f2_2 extends MenuItemHoverListener {
    void d(MenuBuilder menu, MenuItemImpl item);

    void e(MenuBuilder menu, MenuItem item);

    @Override
    default void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        d(menu, (MenuItemImpl) item);
    }

    @Override
    default void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        e(menu, item);
    }
}
