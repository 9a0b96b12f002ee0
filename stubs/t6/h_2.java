package t6;

/** Stand-in for Kotlin's EmptyCoroutineContext (the coroutines library is not on the build path): f is the instance. */
public final class h_2 {
    public static final h_2 f = new h_2();

    private h_2() {
    }
}
