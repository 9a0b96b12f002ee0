package paging;

/**
 * A change of the current page, handed to a PageChangeListener.
 */
public final class PageChangeEvent {
    public final int position;

    public PageChangeEvent(int position) {
        this.position = position;
    }
}
