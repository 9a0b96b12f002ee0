package listeners;

import android.view.View;

/**
 * Moves a pager one page back when its accessibility "page left/up" action is performed on view.
 */
public interface PageListener {
    boolean onPrevPage(View view);
}
