package com.dantsu.escposprinter.exceptions;

/**
 * Stand-in for the ESC/POS printer library's exception of this name (the library is not served on
 * Maven Central): a checked exception carrying a message.
 */
public class EscPosParserException extends Exception {
    public EscPosParserException(String errorMessage) {
        super(errorMessage);
    }
}
