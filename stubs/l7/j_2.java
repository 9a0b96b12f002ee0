package l7;

/** Stand-in for kotlinx.coroutines' CoroutineDispatcher (library not on the build path). */
public abstract class j_2 {
    /** isDispatchNeeded: by default every block is dispatched. */
    public boolean C() {
        return true;
    }

    /** dispatch: runs block in the given context. */
    public abstract void s(Object context, Runnable block);
}
