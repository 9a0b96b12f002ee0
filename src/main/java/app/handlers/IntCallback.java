/*
 * Callback that delivers one int result through onResult.
 */
package app.handlers;

public interface IntCallback {
    void onResult(int value);
}
