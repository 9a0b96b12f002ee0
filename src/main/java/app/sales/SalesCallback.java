package app.sales;

/**
 * Told the message of a sales task that failed.
 */
public interface SalesCallback {
    void onMessage(String message);
}
