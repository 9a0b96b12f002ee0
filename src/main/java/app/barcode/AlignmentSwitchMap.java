package app.barcode;

/**
 * Case number per printer emulation, by its ordinal (0 StarPRNT, 1 StarLine, 2 StarGraphic,
 * 3 EscPos, 4 EscPosMobile, 5 StarDotImpact, 6 StarPRNTL), for the switch in
 * ReceiptPrinter.createPrinter that picks the EscPosBuilder mode: EscPos and EscPosMobile get the
 * ESC/POS modes 0 and 1, StarGraphic the raster mode 3, StarDotImpact mode 2 (no bar codes), the
 * other Star emulations the Star modes 5, 4 and 6.
 */
public abstract class AlignmentSwitchMap {
    public static final int[] modeMap = {1, 3, 4, 5, 6, 7, 2};
}
