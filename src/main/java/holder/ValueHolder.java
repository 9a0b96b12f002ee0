/*
 * Holds one object reference, fixed when the holder is constructed.
 */
package holder;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
