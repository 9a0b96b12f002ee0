package androidx.lifecycle;

/**
 * androidx's Lifecycle.State under its release-build name, for the checks that compare a
 * lifecycle's current state with it (the enum itself cannot be extended).
 */
public final class o_2 {
    public static final Lifecycle.State STARTED = Lifecycle.State.STARTED;

    private o_2() {
    }
}
