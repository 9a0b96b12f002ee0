package d7;

/** Kotlin's Reflection.getOrCreateKotlinClass (kotlin.jvm.internal.Reflection) under its release-build name. */
public final class k_2 {
    private k_2() {}

    public static c_2 a(Class<?> jClass) {
        return new c_2(jClass);
    }
}
