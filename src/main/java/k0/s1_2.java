package k0;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * WindowInsetsCompat.Builder under its release-build name: g is setSystemWindowInsets, b is
 * build. The release build picks one of its per-API subclasses (r1_2 for API 30+, q1_2 for 29,
 * p1 below); the library's builder makes the same choice itself.
 */
public class s1_2 {
    private final WindowInsetsCompat.Builder builder;

    public s1_2(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    public void g(Insets insets) {
        this.builder.setSystemWindowInsets(insets);
    }

    public a2_2 b() {
        return new a2_2(this.builder.build());
    }
}
