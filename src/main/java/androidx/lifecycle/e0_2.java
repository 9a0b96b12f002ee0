package androidx.lifecycle;

/**
 * androidx's MutableLiveData under its release-build name; the short LiveData members (d getValue,
 * e observe, i postValue, n setValue, ...) come from b0_2.
 */
public class e0_2<T> extends b0_2<T> {

    public e0_2() {
        super();
    }

    public e0_2(T value) {
        super(value);
    }
}
