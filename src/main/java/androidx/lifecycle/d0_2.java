package androidx.lifecycle;

/**
 * androidx's MediatorLiveData under its release-build name: m(source, observer) is addSource, and
 * the LiveData members carry the same short names as in e0_2 (d getValue, e observe, i postValue,
 * k removeObservers, n setValue).
 */
public class d0_2<T> extends b0_2<T> {

    public d0_2() {
        super();
    }

    public void m(LiveData source, Observer observer) {
        addSource(source, observer);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void f(Observer observer) {
        observeForever(observer);
    }

    public void i(T value) {
        postValue(value);
    }

    public void j(Observer observer) {
        removeObserver(observer);
    }

    public void k(LifecycleOwner owner) {
        removeObservers(owner);
    }

    public void n(T value) {
        setValue(value);
    }
}
