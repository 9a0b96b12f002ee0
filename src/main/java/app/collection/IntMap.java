package app.collection;

import androidx.collection.SparseArrayCompat;

/** androidx's SparseArrayCompat (a map from int keys) under the app's name for it. */
public class IntMap<E> extends SparseArrayCompat<E> {
    public IntMap() {
        super();
    }
}
