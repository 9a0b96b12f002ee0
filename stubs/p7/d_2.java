package p7;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for kotlinx.coroutines' LimitedDispatcher (library not on the build path): h is the
 * dispatcher it runs on, D() takes the next queued task or null.
 */
public final class d_2 {
    public final l7.j_2 h;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public d_2(l7.j_2 h) {
        this.h = h;
    }

    public Runnable D() {
        return queue.poll();
    }
}
