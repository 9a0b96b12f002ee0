/*
 * Five modifier states: A, B and C, plus the two shift states ShiftA and ShiftB.
 */
package app.barcode;

public enum ModifierState {
    A,
    B,
    C,
    ShiftA,
    ShiftB
}
