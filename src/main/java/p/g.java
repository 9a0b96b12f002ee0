package p;

/**
 * androidx.collection's LongSparseArray under its short name, with the fields the merged code
 * writes directly (the library keeps them private): e the sorted keys, h the values, i the used
 * size, f whether removed slots (h_2.a) wait to be compacted. g() is size and h(index) valueAt;
 * both compact first.
 */
public class g {
    public long[] e;
    public Object[] h;
    public int i;
    public boolean f;

    public g() {
        this.e = new long[10];
        this.h = new Object[10];
    }

    /** Drops the removed slots, keeping the order of the others. */
    private void compact() {
        int count = 0;
        for (int k = 0; k < i; k++) {
            Object value = h[k];
            if (value != h_2.a) {
                if (k != count) {
                    e[count] = e[k];
                    h[count] = value;
                    h[k] = null;
                }
                count++;
            }
        }
        f = false;
        i = count;
    }

    public int g() {
        if (f) {
            compact();
        }
        return i;
    }

    public Object h(int index) {
        if (f) {
            compact();
        }
        return h[index];
    }
}
