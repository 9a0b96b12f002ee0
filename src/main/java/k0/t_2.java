/*
 * Lets a listener implement only l, which sees the insets as a2_2; the default onApplyWindowInsets
 * forwards to it.
 */
package k0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** androidx's OnApplyWindowInsetsListener under its release-build name: l is onApplyWindowInsets. */
public interface t_2 extends OnApplyWindowInsetsListener {
    a2_2 l(View view, a2_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // An a2_2 passes through unchanged; any other WindowInsetsCompat is wrapped first.
        return l(view, insets instanceof a2_2 ? (a2_2) insets : new a2_2(insets));
    }
}
