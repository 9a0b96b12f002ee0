package app.selection;

/**
 * Told when a tab or page index becomes selected or deselected, and while pages scroll.
 */
public interface SelectionCallback {
    void onSelectedIndex(int index);

    void onDeselectedIndex(int index);

    void onScrolled(int position, float offset);
}
