package collections;

import java.util.Iterator;

/** Kotlin's IntIterator: an iterator over ints without boxing in nextInt(). */
public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
