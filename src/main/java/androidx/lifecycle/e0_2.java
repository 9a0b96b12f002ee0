package androidx.lifecycle;

/**
 * androidx's MutableLiveData under its release-build name: d() is getValue, e(owner, observer)
 * observe, f(observer) observeForever, i(value) postValue, j(observer) removeObserver, k(owner)
 * removeObservers, n(value) setValue.
 */
public class e0_2<T> extends b0_2<T> {

    public e0_2() {
        super();
    }

    public e0_2(T value) {
        super(value);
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
