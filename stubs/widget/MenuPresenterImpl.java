package widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for the state of appcompat's ActionMenuPresenter that its popup presenter callback
 * reads (the class is package-private in the library): the presenter's menu (mMenu), its
 * callback (getCallback()) and the id of the item whose submenu was opened last (mOpenSubMenuId).
 */
public class MenuPresenterImpl {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public int openSubMenuId;
}
