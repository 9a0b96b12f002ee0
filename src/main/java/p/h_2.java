package p;

/**
 * androidx.collection's container helpers (ContainerHelpers) under their short name: a is the
 * marker a removed slot of a sparse array holds until the array is compacted.
 */
public final class h_2 {
    public static final Object a = new Object();

    private h_2() {
    }
}
