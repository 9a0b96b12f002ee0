package app.sales;

/**
 * Told the new print counter of a ticket once it is stored.
 */
public interface PrintListener {
    void onPrintCounterIncremented(int printCounter);
}
