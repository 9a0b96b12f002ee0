package app.printer;

import java.util.HashMap;

/**
 * The Star printer models the "printer_model" setting chooses from, by its index; -1 (no model
 * chosen yet) is the portable StarPRNT printer. Emulation codes: 0 StarPRNT, 1 StarLine,
 * 2 StarGraphic, 3 EscPos, 4 EscPosMobile, 5 StarDotImpact, 6 StarPRNTL.
 */
public final class PrinterModels {
    public static final HashMap<Integer, PrinterModel> models = new HashMap<>();

    static {
        models.put(-1, new PrinterModel("Portable", "mPOP", 58, 0));
        models.put(0, new PrinterModel("", "mPOP", 58, 0));
        models.put(1, new PrinterModel("", "FVP10", 80, 1));
        models.put(2, new PrinterModel("", "TSP100", 80, 2));
        models.put(3, new PrinterModel("", "TSP650II", 80, 1));
        models.put(4, new PrinterModel("", "TSP700II", 80, 1));
        models.put(5, new PrinterModel("", "TSP800II", 112, 1));
        models.put(6, new PrinterModel("", "SP700", 76, 5));
        models.put(7, new PrinterModel("Portable", "SM-S210i", 58, 4));
        models.put(8, new PrinterModel("Portable", "SM-S220i", 58, 4));
        models.put(9, new PrinterModel("Portable", "SM-S230i", 58, 4));
        models.put(10, new PrinterModel("Portable", "SM-T300i", 80, 4));
        models.put(11, new PrinterModel("Portable", "SM-T400i", 112, 4));
        models.put(12, new PrinterModel("Portable", "SM-L200", 58, 0));
        models.put(13, new PrinterModel("", "BSC10", 80, 3));
        models.put(14, new PrinterModel("", "TSP100IV", 80, 0));
        models.put(15, new PrinterModel("Portable", "SM-L300", 80, 0));
        models.put(16, new PrinterModel("", "mC-Print2", 58, 0));
        models.put(17, new PrinterModel("", "mC-Print3", 80, 0));
        models.put(18, new PrinterModel("", "TUP500", 80, 1));
        models.put(19, new PrinterModel("", "mC-Label3", 80, 6));
    }
}
