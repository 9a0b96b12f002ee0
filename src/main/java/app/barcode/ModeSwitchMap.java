package app.barcode;

/**
 * Case number per bitmap rotation (Normal, Right90, Left90, Rotate180) for printBitmap; Normal
 * keeps 0 and takes the default branch.
 */
public abstract class ModeSwitchMap {
    public static final int[] map = {0, 1, 2, 3};
}
