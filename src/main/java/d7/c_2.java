package d7;

/**
 * A Kotlin class reference (kotlin.jvm.internal.ClassReference) under its release-build name:
 * the Java class behind a KClass.
 */
public class c_2 {
    public final Class<?> jClass;

    public c_2(Class<?> jClass) {
        e_2.e(jClass, "jClass");
        this.jClass = jClass;
    }

    public final Class<?> getJClass() {
        return jClass;
    }

    /** Same as getJClass(); the name a KClass's Java class goes by in Kotlin (KClass.java). */
    public final Class<?> getJavaClass() {
        return jClass;
    }

    /** The qualified name, or null for a local or anonymous class (KClass.qualifiedName). */
    public final String getQualifiedName() {
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            return null;
        }
        return jClass.getCanonicalName();
    }

    public final String getSimpleName() {
        if (jClass.isAnonymousClass()) {
            return null;
        }
        return jClass.getSimpleName();
    }

    public final boolean isInstance(Object value) {
        return jClass.isInstance(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
