/*
 * An insertion-ordered set stored as the keys of f; AbstractSet derives the remaining operations
 * from iterator and size.
 */
package r6;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Kotlin's SetBuilder: an insertion-ordered set whose backing map is f. */
public final class i_2<E> extends AbstractSet<E> {
    public final LinkedHashMap<E, Boolean> f = new LinkedHashMap<>();

    @Override
    public boolean add(E element) {
        // put returns the previous value, so a duplicate gives false and keeps its first position.
        return f.put(element, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<E> iterator() {
        return f.keySet().iterator();
    }

    @Override
    public int size() {
        return f.size();
    }
}
