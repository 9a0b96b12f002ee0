package app.kotlin;

/** Kotlin's checkNotNullParameter intrinsic (see d7.e_2). */
public final class NullChecks {
    private NullChecks() {}

    public static void checkParameter(Object value, String paramName) {
        d7.e_2.e(value, paramName);
    }
}
