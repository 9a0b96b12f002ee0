package app.async;

/**
 * The activity's fully-drawn state: once stopped is set (under lock), FrameExecutor stops
 * listening for draws.
 */
public final class ConfigHolder {
    public final Object lock = new Object();
    public boolean stopped;

    /** Marks the activity as fully drawn. */
    public void stop() {
        synchronized (lock) {
            stopped = true;
        }
    }
}
