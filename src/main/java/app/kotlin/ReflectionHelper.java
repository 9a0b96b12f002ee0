/*
 * Wraps a Java class in a ClassRef, building a new one on each call.
 */
package app.kotlin;

import runtime.ClassRef;

/** Kotlin's Reflection.getOrCreateKotlinClass, giving a ClassRef. */
public final class ReflectionHelper {
    private ReflectionHelper() {}

    public static ClassRef classRefOf(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
