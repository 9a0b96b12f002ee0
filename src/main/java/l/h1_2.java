package l;

/**
 * The short name the release build left on the completion side of app.callbacks.DispatchTask
 * (no AppCompat widget interface has these members): refreshUi when a background save has
 * finished, onShowLoading with the count when a batch job has finished.
 */
public interface h1_2 {
    void refreshUi();

    void onShowLoading(int count);
}
