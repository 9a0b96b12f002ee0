package app.lang;

/** Kotlin's Intrinsics null checks under the app's name (see d7.e_2). */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        d7.e_2.e(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        d7.e_2.d(value, expression);
    }
}
