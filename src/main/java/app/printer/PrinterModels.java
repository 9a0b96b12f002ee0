package app.printer;

import java.util.HashMap;

/**
 * The Star printer models the "printer_model" setting chooses from, by its index; -1 (no model
 * chosen yet) is the portable StarPRNT printer. Emulation codes, as the release build stores the
 * enum (ordinal + 1, read back by MatrixType.fromCode): 1 StarPRNT, 2 StarLine, 3 StarGraphic,
 * 4 EscPos, 5 EscPosMobile, 6 StarDotImpact, 7 StarPRNTL.
 */
public final class PrinterModels {
    public static final HashMap<Integer, PrinterModel> models = new HashMap<>();

    static {
        models.put(-1, new PrinterModel("Portable", "mPOP", 384, 1));
        models.put(0, new PrinterModel("", "mPOP", 384, 1));
        models.put(1, new PrinterModel("", "FVP10", 576, 2));
        models.put(2, new PrinterModel("", "TSP100", 576, 3));
        models.put(3, new PrinterModel("", "TSP650II", 576, 2));
        models.put(4, new PrinterModel("", "TSP700II", 576, 2));
        models.put(5, new PrinterModel("", "TSP800II", 832, 2));
        models.put(6, new PrinterModel("", "SP700", 210, 6));
        models.put(7, new PrinterModel("Portable", "SM-S210i", 384, 5));
        models.put(8, new PrinterModel("Portable", "SM-S220i", 384, 5));
        models.put(9, new PrinterModel("Portable", "SM-S230i", 384, 5));
        models.put(10, new PrinterModel("Portable", "SM-T300i", 576, 5));
        models.put(11, new PrinterModel("Portable", "SM-T400i", 832, 5));
        models.put(12, new PrinterModel("Portable", "SM-L200", 384, 1));
        models.put(13, new PrinterModel("", "BSC10", 512, 4));
        models.put(14, new PrinterModel("", "TSP100IV", 576, 1));
        models.put(15, new PrinterModel("Portable", "SM-L300", 576, 1));
        models.put(16, new PrinterModel("", "mC-Print2", 384, 1));
        models.put(17, new PrinterModel("", "mC-Print3", 576, 1));
        models.put(18, new PrinterModel("", "TUP500", 576, 2));
        models.put(19, new PrinterModel("", "mC-Label3", 576, 7));
    }
}
