package runtime;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving a KotlinClass. */
public final class KotlinReflection {
    private KotlinReflection() {}

    public static KotlinClass classOf(Class<?> jClass) {
        return new KotlinClass(jClass);
    }
}
