package app.coroutines.internal;

import app.coroutines.Continuation;

/**
 * Base of a compiled suspend function's continuation (Kotlin's ContinuationImpl). intercepted()
 * gives the continuation that resumes this one through its interceptor, asked for once and kept.
 */
public abstract class ContinuationImpl implements Continuation<Object> {
    private Continuation<Object> intercepted;

    /** The interceptor's wrapper around this continuation; this one when there is no interceptor. */
    protected Continuation<Object> interceptContinuation() {
        return this;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> result = this.intercepted;
        if (result == null) {
            result = interceptContinuation();
            this.intercepted = result;
        }
        return result;
    }
}
