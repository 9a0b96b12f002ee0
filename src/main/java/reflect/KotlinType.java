package reflect;

/** A class reference as Kotlin's view-model lookups take it (see d7.c_2). */
public class KotlinType extends d7.c_2 {
    public KotlinType(Class<?> jClass) {
        super(jClass);
    }
}
