package u7;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * OkHttp 4's TaskRunner under its short name: b holds the tasks ready to run, c() takes the next
 * one (call it holding the runner's monitor), a(runner, task) runs it, a.g is the executor its
 * worker (DispatchTask kind 24) runs on.
 */
public final class d_2 {
    public static final Logger i = Logger.getLogger(d_2.class.getName());

    /** The runner's backend: g is its executor. */
    public static final class Backend {
        public final Executor g;

        public Backend(Executor executor) {
            this.g = executor;
        }
    }

    public final Backend a;
    public final ArrayDeque<a_2> b = new ArrayDeque<>();

    public d_2(Executor executor) {
        this.a = new Backend(executor);
    }

    public a_2 c() {
        return b.poll();
    }

    public static void a(d_2 runner, a_2 task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.b);
        try {
            task.a();
        } finally {
            thread.setName(oldName);
        }
    }
}
