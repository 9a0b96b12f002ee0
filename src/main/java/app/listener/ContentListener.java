package app.listener;

/**
 * Told which row of a list was clicked (the draw rows of the lottery edition, the ticket buttons
 * of the sales screen).
 */
public interface ContentListener {
    void onItemClicked(int position);
}
