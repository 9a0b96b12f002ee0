package com.tallenix.app.json;

/** Formats a record as JSON text (implemented by p4.n_2). */
public interface DrawFormatter {
    String format(Object value);
}
