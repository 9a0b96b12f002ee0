package callback;

/**
 * Paired start and stop callbacks. The start method is named onStart2.
 */
public interface LifecycleListener {
    void onStart2();

    void onStop();
};
