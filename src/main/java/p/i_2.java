package p;

import androidx.collection.SimpleArrayMap;

/**
 * androidx SimpleArrayMap under its short name: d indexOfKey, i valueAt, g removeAt.
 */
public class i_2<K, V> extends SimpleArrayMap<K, V> {
    public i_2(int capacity) {
        super(capacity);
    }

    public int d(Object key) {
        return indexOfKey(key);
    }

    public V i(int index) {
        return valueAt(index);
    }

    public V g(int index) {
        return removeAt(index);
    }
}
