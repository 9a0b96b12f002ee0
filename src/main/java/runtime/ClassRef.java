package runtime;

/** A class reference as Kotlin's view-model lookups take it (see d7.c_2). */
public class ClassRef extends d7.c_2 {
    public ClassRef(Class<?> jClass) {
        super(jClass);
    }
}
