package k0;

import android.net.Uri;
import android.os.Bundle;

/**
 * androidx.core's ContentInfoCompat.BuilderCompat under its short name (core 1.5.0 has none):
 * b is setLinkUri, s setFlags; build gives the k0.f_2 content info.
 */
public interface c_2 {
    void b(Uri uri);

    f_2 build();

    void s(int flags);

    void setExtras(Bundle extras);
}
