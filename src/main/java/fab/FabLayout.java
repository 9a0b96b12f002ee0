package fab;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states (collapsed or
 * extended): width, height, start and end padding, and the layout params for that size.
 */
public interface FabLayout {
    int getFabSize();

    int getFabCollapsedPadding();

    int getFabCollapsedSize();

    int getFabCollapsedPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();
}
