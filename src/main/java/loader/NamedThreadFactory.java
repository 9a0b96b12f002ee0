package loader;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes background-priority threads that all carry the given name (as emoji2's loader executor
 * does for "EmojiCompatInitializer").
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, name);
        return thread;
    }
}
