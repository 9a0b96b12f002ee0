package k;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * appcompat's MenuBuilder.Callback under its release-build name: k is onMenuItemSelected, p is
 * onMenuModeChange.
 */
public interface l_2 extends MenuBuilder.Callback {
    boolean k(MenuBuilder menu, MenuItem item);

    void p(MenuBuilder menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return k(menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        p(menu);
    }
}
