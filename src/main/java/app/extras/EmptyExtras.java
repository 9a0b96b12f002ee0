package app.extras;

/** The empty set of view-model creation extras (lifecycle's CreationExtras.Empty). */
public final class EmptyExtras extends d1.d_2 {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
