/*
 * Enumerates twenty-four encoding modes, Mode1 to Mode15 then ExtMode1 to ExtMode9; ordinals
 * follow declaration order, so reordering changes them.
 */
package app.barcode;

public enum EncodingMode {
    Mode1,
    Mode2,
    Mode3,
    Mode4,
    Mode5,
    Mode6,
    Mode7,
    Mode8,
    Mode9,
    Mode10,
    Mode11,
    Mode12,
    Mode13,
    Mode14,
    Mode15,
    ExtMode1,
    ExtMode2,
    ExtMode3,
    ExtMode4,
    ExtMode5,
    ExtMode6,
    ExtMode7,
    ExtMode8,
    ExtMode9
}
