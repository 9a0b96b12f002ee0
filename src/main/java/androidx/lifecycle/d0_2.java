package androidx.lifecycle;

/**
 * androidx's MediatorLiveData under its release-build name: m(source, observer) is addSource; the
 * short LiveData members (d getValue, e observe, i postValue, n setValue, ...) come from b0_2.
 */
public class d0_2<T> extends b0_2<T> {

    public d0_2() {
        super();
    }

    public void m(LiveData source, Observer observer) {
        addSource(source, observer);
    }
}
