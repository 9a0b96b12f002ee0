package k;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for CascadingMenuPopup.CascadingMenuInfo (package-private in appcompat): one shown
 * menu (b), its horizontal position (c) and the popup (a, k.h_2) that shows it.
 */
public class g {
    public final h_2 a;
    public final MenuBuilder b;
    public final int c;

    public g(h_2 popup, MenuBuilder menu, int position) {
        this.a = popup;
        this.b = menu;
        this.c = position;
    }
}
