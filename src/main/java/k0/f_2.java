package k0;

import view.ContentInfoSource;

/**
 * androidx.core's ContentInfoCompat in its newer form (core 1.5.0 has only the final class without
 * a platform wrapper): a content info read through the ContentInfoSource it wraps.
 */
public final class f_2 {
    public final ContentInfoSource compat;

    public f_2(ContentInfoSource compat) {
        this.compat = compat;
    }
}
