/*
 * Declares a single-method callback that is handed an integer status.
 */
package app.license;

public interface StatusListener {
    void onStatus(int status);
}
