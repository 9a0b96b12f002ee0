package collection;

import androidx.collection.SimpleArrayMap;

/**
 * androidx's SimpleArrayMap under the name the app's code gives it.
 */
public class SimpleMap<K, V> extends SimpleArrayMap<K, V> {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
