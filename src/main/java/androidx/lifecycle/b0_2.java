package androidx.lifecycle;

/**
 * androidx's LiveData under its release-build name, as the app's code reads it: d() is getValue,
 * e(owner, observer) observe, f(observer) observeForever, i(value) postValue, j(observer)
 * removeObserver, k(owner) removeObservers, n(value) setValue. The app's LiveData classes (e0_2
 * MutableLiveData, d0_2 MediatorLiveData, o1.q_2 Room's query LiveData) extend it; it is a
 * MediatorLiveData so that the last two can add their sources.
 */
public class b0_2<T> extends MediatorLiveData<T> {

    public b0_2() {
        super();
    }

    /** LiveData(value): starts with value (set at once on the main thread, else posted). */
    public b0_2(T value) {
        super();
        if (androidx.arch.core.executor.ArchTaskExecutor.getInstance().isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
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
