/*
 * Shared constants: a reusable empty Continuation array and an i_2 instance labeled NULL.
 */
package app.defaults;

import app.coroutines.Continuation;

import app.callbacks.i_2;

public abstract class DefaultValues {
    public static final Continuation[] emptyArray = new Continuation[0];

    public static final i_2 nullType = new i_2(13, "NULL");
}
