/*
 * Callback pair that signals readiness through onReady and cancellation through onCancel.
 */
package app.listener;

public interface CancelListener {
    void onReady();
    void onCancel();
}
