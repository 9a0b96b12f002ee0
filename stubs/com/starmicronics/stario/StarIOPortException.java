package com.starmicronics.stario;

/**
 * Stand-in for Star Micronics' StarIO library (not served on Maven Central): the error a Star
 * printer port raises, with only the members the app calls.
 */
public class StarIOPortException extends Exception {
    /** Error code given by the port (-1 for a general failure, -3 paper not removed). */
    public int f;

    public StarIOPortException(String message) {
        super(message);
        this.f = -1;
    }

    public StarIOPortException(int errorCode, String message) {
        super(message);
        this.f = errorCode;
    }
}
