package app.barcode;

/**
 * Case number per printer emulation (the codes of PrinterModels: 0 StarPRNT, 1 StarLine,
 * 2 StarGraphic, 3 EscPos, 4 EscPosMobile, 5 StarDotImpact, 6 StarPRNTL) for the switch in
 * ReceiptPrinter.createPrinter that picks the EscPosBuilder mode.
 */
public abstract class AlignmentSwitchMap {
    public static final int[] modeMap = {5, 7, 4, 3, 1, 2, 6};
}
