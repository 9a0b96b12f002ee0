package z6;

/**
 * Kotlin's platform-version probe (kotlin.internal ApiVersion) under its release-build name: the
 * Android SDK level, or null when not running on Android.
 */
public final class a_2 {
    private a_2() {}

    public static final Integer a;

    static {
        Integer sdk;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdk = value instanceof Integer && ((Integer) value).intValue() > 0 ? (Integer) value : null;
        } catch (Throwable t) {
            sdk = null;
        }
        a = sdk;
    }
}
