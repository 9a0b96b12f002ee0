package k0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * androidx.core.view.MenuProvider under its short name (the core library in use, 1.5.0, has none):
 * c is onCreateMenu, a onMenuItemSelected, b onPrepareMenu, d onMenuClosed. Hosted by
 * compat.ActivityOwner.addMenuProvider.
 */
public interface p_2 {
    void c(Menu menu, MenuInflater menuInflater);

    boolean a(MenuItem menuItem);

    default void b(Menu menu) {
    }

    default void d(Menu menu) {
    }
}
