/*
 * Callback that takes text progress messages through onMessage and a completion signal through
 * onDone.
 */
package callback;

public interface ProgressListener {
    void onMessage(String message);

    void onDone();
}
