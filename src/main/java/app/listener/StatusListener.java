/*
 * Receives text messages through onMessage and a completion signal through onDone.
 */
package app.listener;

public interface StatusListener {
    void onMessage(String msg);
    void onDone();
}
