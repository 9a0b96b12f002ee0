package paging;

/**
 * Told each change of the current page.
 */
public interface PageChangeListener {
    void onChanged(PageChangeEvent pageChangeEvent);
}
