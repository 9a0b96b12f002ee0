package k0;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder used API 30 and up (see s1_2). */
public class r1_2 extends s1_2 {
    public r1_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
