package l7;

/** Stand-in for kotlinx.coroutines' CoroutineExceptionHandlerKt (library not on the build path). */
public final class v_2 {
    private v_2() {
    }

    /** handleCoroutineException: hands an uncaught task failure to the current thread's handler. */
    public static void b(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
