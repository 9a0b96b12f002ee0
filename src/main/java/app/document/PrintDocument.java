package app.document;

import java.util.TimerTask;

import app.data.ReceiptPrinter;

/**
 * The text to print on the generic ESC/POS printer, with the paper's width in millimetres and its
 * characters per line, and the Bluetooth connection found for it (kept so a retry skips the
 * lookup).
 */
public final class PrintDocument {
    public final int charsPerLine;
    public final float widthMm;
    public final int dpi = 203;
    public String text;
    public TimerTask task;
    public ReceiptPrinter connection;

    public PrintDocument(int charsPerLine, float widthMm) {
        this.charsPerLine = charsPerLine;
        this.widthMm = widthMm;
    }
}
