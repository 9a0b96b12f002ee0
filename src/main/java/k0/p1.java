package k0;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder used below API 29 (see s1_2). */
public class p1 extends s1_2 {
    public p1(WindowInsetsCompat insets) {
        super(insets);
    }
}
