package views;

/**
 * Stand-in for androidx.fragment's SpecialEffectsController.Operation (package-private in the
 * fragment library): a fragment's view waiting for its container change, with the final state
 * to apply (index: 1 removed, 2 visible, 3 gone, 4 invisible, as ExceptionFormatter.bind reads it).
 */
public class PendingView {
    public final LayoutOwner owner;
    public final int index;

    public PendingView(LayoutOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
