/*
 * Turns a Java class into one of two class-reference wrappers; every call makes a new object.
 */
package reflect;

import runtime.ClassRef;

/** Kotlin's Reflection.getOrCreateKotlinClass under the app's names. */
public final class ClassLookup {
    private ClassLookup() {}

    public static KotlinType getKotlinClass(Class<?> jClass) {
        return new KotlinType(jClass);
    }

    public static ClassRef classOf(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
