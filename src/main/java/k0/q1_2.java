package k0;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder used API 29 (see s1_2). */
public class q1_2 extends s1_2 {
    public q1_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
