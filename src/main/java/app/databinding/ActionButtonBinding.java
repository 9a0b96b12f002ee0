/*
 * Abstract base that keeps the single Button a subclass casts from its root layout, for callers to
 * reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public abstract class ActionButtonBinding extends t0.i_2 {
    @NonNull
    public final Button mButton;

    public ActionButtonBinding(View root, Button button) {
        super(null, root, 0);
        this.mButton = button;
    }
}
