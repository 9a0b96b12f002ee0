package z0;

/**
 * FragmentManager's LaunchedFragmentInfo under its short name (package-private in
 * androidx.fragment): a started IntentSender request, f the who of the fragment that started it and
 * g its request code.
 */
public class i0_2 {
    public final String f;
    public final int g;

    public i0_2(String who, int requestCode) {
        this.f = who;
        this.g = requestCode;
    }
}
