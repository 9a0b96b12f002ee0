package t0;

import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Data binding's WeakListener: the listener of one bound field (an Observable or a LiveData) of a
 * binding, which it holds weakly so that a dropped binding is collected and its listener removed.
 */
public final class j_2 extends WeakReference<i_2> {
    private final int localFieldId;
    private final boolean liveData;
    private final PropertyListener propertyListener;
    private final LiveDataListener liveDataListener;
    private Object target;
    private LifecycleOwner lifecycleOwner;

    public j_2(i_2 binding, int localFieldId, boolean liveData, ReferenceQueue<i_2> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.liveData = liveData;
        this.propertyListener = liveData ? null : new PropertyListener(this);
        this.liveDataListener = liveData ? new LiveDataListener(this) : null;
    }

    /** unregister: stops listening to the target; true if there was one. */
    public boolean a() {
        boolean unregistered = false;
        if (target != null) {
            if (liveData) {
                ((LiveData<?>) target).removeObserver(liveDataListener);
            } else {
                ((Observable) target).removeOnPropertyChangedCallback(propertyListener);
            }
            unregistered = true;
        }
        target = null;
        return unregistered;
    }

    /** setLifecycleOwner: a LiveData target is observed for this owner. */
    public void b(LifecycleOwner owner) {
        if (liveData && target != null) {
            LiveData<?> data = (LiveData<?>) target;
            if (lifecycleOwner != null) {
                data.removeObserver(liveDataListener);
            }
            if (owner != null) {
                data.observe(owner, liveDataListener);
            }
        }
        lifecycleOwner = owner;
    }

    /** getTarget */
    public Object c() {
        return target;
    }

    /** Whether the target is a LiveData. */
    public boolean d() {
        return liveData;
    }

    /** setTarget: starts listening to the target. */
    public void e(Object object) {
        target = object;
        if (object == null) {
            return;
        }
        if (liveData) {
            if (lifecycleOwner != null) {
                ((LiveData<?>) object).observe(lifecycleOwner, liveDataListener);
            }
        } else {
            ((Observable) object).addOnPropertyChangedCallback(propertyListener);
        }
    }

    /** The binding, or null once it was collected (then the listener is removed). */
    private i_2 binding() {
        i_2 binding = get();
        if (binding == null) {
            a();
        }
        return binding;
    }

    private static final class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final j_2 listener;

        PropertyListener(j_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            i_2 binding = listener.binding();
            if (binding == null || listener.target != sender) {
                return;
            }
            binding.handleFieldChange(listener.localFieldId, sender, propertyId);
        }
    }

    private static final class LiveDataListener implements Observer<Object> {
        private final j_2 listener;

        LiveDataListener(j_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onChanged(Object value) {
            i_2 binding = listener.binding();
            if (binding != null) {
                binding.handleFieldChange(listener.localFieldId, listener.target, 0);
            }
        }
    }
}
