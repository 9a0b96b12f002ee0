package kotlinsupport;

/** A class reference as Kotlin's view-model lookups take it (see d7.c_2). */
public class KClass extends d7.c_2 {
    public KClass(Class<?> jClass) {
        super(jClass);
    }
}
