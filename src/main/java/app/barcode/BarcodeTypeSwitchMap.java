package app.barcode;

/**
 * Case number per BarcodeType ordinal for EscPosBuilder's symbology switch; UPCE keeps 0 and takes
 * the default branch.
 */
public abstract class BarcodeTypeSwitchMap {
    public static final int[] ordinals = new int[BarcodeType.values().length];

    static {
        ordinals[BarcodeType.UPCA.ordinal()] = 1;
        ordinals[BarcodeType.JAN8.ordinal()] = 2;
        ordinals[BarcodeType.JAN13.ordinal()] = 3;
        ordinals[BarcodeType.Code93.ordinal()] = 4;
        ordinals[BarcodeType.ITF.ordinal()] = 5;
        ordinals[BarcodeType.Code128.ordinal()] = 6;
        ordinals[BarcodeType.Code39.ordinal()] = 7;
        ordinals[BarcodeType.NW7.ordinal()] = 8;
    }
}
