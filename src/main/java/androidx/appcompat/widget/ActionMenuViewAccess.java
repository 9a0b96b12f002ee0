package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Reads the two callbacks an ActionMenuView keeps in package-private fields (its item-click
 * listener and its menu-builder callback), for the app's merged copy of ActionMenuView's
 * MenuBuilderCallback.
 */
public final class ActionMenuViewAccess {
    private ActionMenuViewAccess() {
    }

    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
