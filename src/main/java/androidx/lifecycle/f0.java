package androidx.lifecycle;

/**
 * androidx's Observer under its release-build name: a(value) is onChanged(value).
 */
public interface f0 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
