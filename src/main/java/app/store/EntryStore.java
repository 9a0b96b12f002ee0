package app.store;

import java.util.LinkedHashMap;

/**
 * A store of named entries, kept in insertion order (the value of a callback holder of kind 19).
 */
public class EntryStore extends LinkedHashMap<Object, Object> {
    public EntryStore() {
        super();
    }
}
