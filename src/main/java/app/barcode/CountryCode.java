/*
 * Enumerates seventeen country or region choices, including the second entries Denmark2 and
 * Spain2, plus Legal.
 */
package app.barcode;

public enum CountryCode {
    USA,
    France,
    Germany,
    UK,
    Denmark,
    Sweden,
    Italy,
    Spain,
    Japan,
    Norway,
    Denmark2,
    Spain2,
    LatinAmerica,
    Korea,
    Ireland,
    India,
    Legal
}
