package p0;

import android.widget.ListView;

import l.s1_2;

/**
 * The list view auto-scroll helper under its short name: h is the view, v the list it scrolls,
 * f its scroller; t keeps the animation running, r marks a first pass, s a touch to cancel.
 */
public class g {
    public final s1_2 h;
    public final ListView v;
    public final a_2 f = new a_2();
    public boolean t;
    public boolean r;
    public boolean s;

    public g(s1_2 view) {
        this.h = view;
        this.v = view;
    }

    /** Whether scrolling should go on: the list can still scroll in the scroller's direction. */
    public boolean e() {
        int direction = (int) Math.signum(f.d);
        return direction != 0 && v.canScrollList(direction);
    }
}
