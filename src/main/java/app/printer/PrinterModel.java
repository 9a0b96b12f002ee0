package app.printer;

/**
 * A Star printer model: the port settings it opens with (label), its model name (code), its paper
 * width in printer dots (offset: 384 for 58 mm, 576 for 80 mm, 832 for 112 mm paper) and the code
 * of its command emulation (matrixCode).
 */
public final class PrinterModel {
    public final String label;
    public final String code;
    public final int offset;
    public final int matrixCode;

    public PrinterModel(String label, String code, int offset, int matrixCode) {
        this.label = label;
        this.code = code;
        this.offset = offset;
        this.matrixCode = matrixCode;
    }
}
