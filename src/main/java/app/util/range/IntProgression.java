/*
 * Models an integer progression whose stored last is an element that stepping from first actually
 * reaches. The constructor rejects a zero or Integer.MIN_VALUE step and then derives last through
 * lastElement, which relies on a non-negative modulo. Iteration, emptiness, equality and hashing
 * all read only the three final fields.
 */
package app.util.range;

import collections.IntIterator;

/**
 * Kotlin's IntProgression: first, then every step up to last, where last is the last element
 * that the step actually reaches from first toward the given end.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // MIN_VALUE is refused because lastElement negates a negative step, and -MIN_VALUE
        // overflows back to MIN_VALUE.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    private static int mod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    /**
     * Example with start 1, end 10 and step 4: differenceModulo gives (2 - 1) mod 4 = 1, so last =
     * 9 and the elements are 1, 5 and 9.
     */
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new RangeIntIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        // Any two empty progressions are equal whatever their fields, which matches hashCode
        // returning -1 for every empty one.
        return other instanceof IntProgression
                && (isEmpty() && ((IntProgression) other).isEmpty()
                    || first == ((IntProgression) other).first && last == ((IntProgression) other).last
                        && step == ((IntProgression) other).step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
