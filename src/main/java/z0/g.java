package z0;

/**
 * androidx.fragment's DefaultSpecialEffectsController.AnimationInfo (package-private there) under
 * its short name: one running animation of a fragment operation; d() marks it complete and runs
 * the operation's completion once.
 */
public class g {
    public final Runnable a;
    public boolean b;

    public g(Runnable onComplete) {
        this.a = onComplete;
    }

    public final void d() {
        if (!b) {
            b = true;
            a.run();
        }
    }
}
