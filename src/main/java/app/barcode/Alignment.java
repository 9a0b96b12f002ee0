/*
 * Lists three alignment values as enum constants: Left, Center and Right.
 */
package app.barcode;

public enum Alignment {
    Left,
    Center,
    Right
}
