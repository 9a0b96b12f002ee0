package runtime;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving a ClassRef. */
public final class ClassRefs {
    private ClassRefs() {}

    public static ClassRef forClass(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
