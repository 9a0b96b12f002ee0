package com.dantsu.escposprinter.exceptions;

/**
 * Stand-in for the ESC/POS printer library's exception of this name (the library is not served on
 * Maven Central): a checked exception carrying a message.
 */
public class EscPosBarcodeException extends Exception {
    public EscPosBarcodeException(String errorMessage) {
        super(errorMessage);
    }
}
