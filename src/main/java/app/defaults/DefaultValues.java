package app.defaults;

import t6.b_2;

import app.callbacks.i_2;

/**
 * Abstract holder of static constants; it is never instantiated directly.
 */
public abstract class DefaultValues {
    public static final b_2[] emptyArray = new b_2[0];

    public static final i_2 nullType = new i_2(13, "NULL");
}
