package d7;

/**
 * Kotlin's null-check and equality intrinsics (kotlin.jvm.internal.Intrinsics) under their
 * release-build name.
 */
public final class e_2 {
    private e_2() {}

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNull: throws a NullPointerException for a null value. */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** checkNotNullExpressionValue: a platform call returned null where a value was expected. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter: a non-null parameter was given null. */
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
