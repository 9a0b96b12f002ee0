package v7;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.data.TicketTaskHub;

/**
 * Stand-in for OkHttp's internal RealCall.AsyncCall (package-private, no public API), with the
 * members the dispatcher layout of app.data.TicketTaskHub reads: f the response callback, g the
 * calls-per-host counter and h the call it runs.
 */
public abstract class g implements Runnable {
    public final Callback f;
    public final AtomicInteger g = new AtomicInteger(0);
    public final Call h;

    protected g(Call h, Callback f) {
        this.h = h;
        this.f = f;
    }

    /** The response callback of the call. */
    public interface Callback {
        void onFailure(Call call, IOException e);
    }

    /** The call run by an async call: f is its client, g(e) ends its exchanges with a failure. */
    public abstract static class Call {
        public final Client f;

        protected Call(Client f) {
            this.f = f;
        }

        public abstract void g(IOException e);
    }

    /** The client of a call: f is its dispatcher. */
    public static final class Client {
        public final TicketTaskHub f;

        public Client(TicketTaskHub f) {
            this.f = f;
        }
    }
}
