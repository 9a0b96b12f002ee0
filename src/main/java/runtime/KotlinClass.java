package runtime;

/** A class reference as Kotlin's view-model lookups take it (see d7.c_2). */
public class KotlinClass extends d7.c_2 {
    public KotlinClass(Class<?> jClass) {
        super(jClass);
    }
}
