package offset;

import android.view.View;

/**
 * The view a behavior.OffsetBehavior moves, with the top and left it had right after its last
 * layout (the baseline its offsets are measured from).
 */
public final class OffsetHelper {
    public final View view;
    public int top;
    public int left;

    public OffsetHelper(View view) {
        this.view = view;
    }
}
