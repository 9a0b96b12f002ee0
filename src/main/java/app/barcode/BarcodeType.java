/*
 * Enumerates nine barcode symbologies, from the UPC and JAN variants through Code128, Code93 and
 * NW7.
 */
package app.barcode;

public enum BarcodeType {
    UPCE,
    UPCA,
    JAN8,
    JAN13,
    Code39,
    ITF,
    Code128,
    Code93,
    NW7
}
