package app.coroutines;

/**
 * A suspended computation that is resumed with its result (Kotlin's Continuation).
 */
public interface Continuation<T> {
    void resumeWith(Object result);
}
