/*
 * Callback with one no-argument method, which EventSplitDialog receives and keeps.
 */
package app.dialog;

public interface SplitCallback {
	void onDone();
}
