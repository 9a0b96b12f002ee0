/*
 * Wraps a Java class as a KClass; both methods build a fresh KClass on every call.
 */
package kotlinsupport;

/** Kotlin's Reflection.getOrCreateKotlinClass under the app's names. */
public final class Reflection {
    private Reflection() {}

    public static KClass getKotlinClass(Class<?> jClass) {
        return new KClass(jClass);
    }

    public static KClass classOf(Class<?> jClass) {
        return new KClass(jClass);
    }
}
