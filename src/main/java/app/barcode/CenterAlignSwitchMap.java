package app.barcode;

/**
 * Case number per Code 128 code set state (ModifierState ordinal) for the barcode data switch:
 * A 1, B 2, C 3; the shift states keep 0 and take the default branch.
 */
public abstract class CenterAlignSwitchMap {
    public static final int[] map = new int[ModifierState.values().length];

    static {
        map[ModifierState.A.ordinal()] = 1;
        map[ModifierState.B.ordinal()] = 2;
        map[ModifierState.C.ordinal()] = 3;
    }
}
