/*
 * Forwards Kotlin's null checks to d7.e_2: the three parameter checks all call e, and checkValue
 * calls d.
 */
package runtime;

/** Kotlin's null-check intrinsics under the app's names (see d7.e_2). */
public final class KotlinCheck {
    private KotlinCheck() {}

    /** checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) {
        d7.e_2.e(value, paramName);
    }

    /** checkNotNullParameter */
    public static void checkNotNullParameter(Object value, String paramName) {
        d7.e_2.e(value, paramName);
    }

    /** checkNotNullParameter */
    public static void checkNotNull(Object value, String paramName) {
        d7.e_2.e(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void checkValue(Object value, String expression) {
        // Passes the expression's text rather than a parameter name, which is why it goes to d and
        // not e.
        d7.e_2.d(value, expression);
    }
}
