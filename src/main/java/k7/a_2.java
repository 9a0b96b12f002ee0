package k7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's kotlin.text.Charsets under its release-build name. */
public final class a_2 {
    private a_2() {}

    /** UTF_8 */
    public static final Charset a = StandardCharsets.UTF_8;
}
