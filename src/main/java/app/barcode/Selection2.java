/*
 * Two-value enum with the constants A and B and no other members.
 */
package app.barcode;

public enum Selection2 {
    A,
    B
}
