package callback;

/**
 * Paired answers of a yes/no prompt: onStop for yes, onNegative for no.
 */
public interface LifecycleListener {
    void onNegative();

    void onStop();
};
