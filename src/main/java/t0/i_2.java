package t0;

import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.lang.ref.ReferenceQueue;

/**
 * Data binding's ViewDataBinding (with BaseObservable's callbacks): base of every generated binding
 * class. Holds the root view, the observers of the bound fields and the pending-rebind state;
 * o() / executeBindings() writes the dirty values into the views.
 */
public abstract class i_2 implements Observable {
    /** Queue of collected bindings whose field listeners are dropped on the next rebind. */
    public static final ReferenceQueue<i_2> u = new ReferenceQueue<>();
    /** Runs a rebind that waited for its root to be attached, then unregisters itself. */
    public static final e_2 v = new e_2();

    private static final int BINDING_NUMBER_START = "binding_".length();

    /** True while a rebind is posted and not yet run. */
    public boolean i;
    private boolean executing;
    /** The root view of the layout. */
    public final View k;
    /** The root view under its library name (mRoot); the same view as k. */
    public final View root;
    private final j_2[] observers;
    private final Runnable rebindRunnable;
    private final Choreographer choreographer;
    private final Choreographer.FrameCallback frameCallback;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver onStartListener;
    private boolean inLiveDataRegisterObserver;
    private transient CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> callbacks;

    public i_2(Object bindingComponent, View root, int localFieldCount) {
        this.k = root;
        this.root = root;
        this.observers = new j_2[localFieldCount];
        this.rebindRunnable = new RebindTask(this);
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = frameTimeNanos -> rebindRunnable.run();
    }

    /** executeBindings: writes the values of the dirty fields into the views. */
    public void o() {
    }

    /** hasPendingBindings: whether any dirty flag is set. */
    public boolean q() {
        return false;
    }

    /** onFieldChange with the decompiler's argument order: marks the field's flag when it reports a change. */
    public boolean t(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    // The library names of the three members above. A binding class overrides either name.
    public void executeBindings() {
        o();
    }

    public boolean hasPendingBindings() {
        return q();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public View getRoot() {
        return k;
    }

    /** executePendingBindings: runs executeBindings now if anything is dirty. */
    public void p() {
        if (executing) {
            v();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        executeBindings();
        executing = false;
    }

    public void executePendingBindings() {
        p();
    }

    /** requestRebind: runs the pending bindings on the next frame, once the lifecycle owner is started. */
    public void v() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (i) {
                return;
            }
            i = true;
        }
        choreographer.postFrameCallback(frameCallback);
    }

    public void requestRebind() {
        v();
    }

    /** setLifecycleOwner: LiveData fields are observed for this owner and bindings run when it starts. */
    public void y(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (onStartListener == null) {
                onStartListener = new OnStartListener(this);
            }
            owner.getLifecycle().addObserver(onStartListener);
        }
        for (j_2 observer : observers) {
            if (observer != null) {
                observer.b(owner);
            }
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        y(owner);
    }

    /** setRootTag: lets the root view give back its binding. */
    public void z(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setRootTag(View view) {
        z(view);
    }

    /** The binding set on a root view by z(), or null. */
    public static i_2 r(View view) {
        return view == null ? null : (i_2) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    /** updateLiveDataRegistration: observes the LiveData for local field localFieldId. */
    public boolean A(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegisterObserver = true;
        try {
            return register(localFieldId, liveData, true);
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return A(localFieldId, liveData);
    }

    /** Observes the Observable for local field localFieldId; null drops the field's listener. */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable, false);
    }

    private boolean register(int localFieldId, Object target, boolean liveData) {
        j_2 listener = observers[localFieldId];
        if (target == null) {
            return listener != null && listener.a();
        }
        if (listener != null && listener.c() == target) {
            return false;
        }
        if (listener != null) {
            listener.a();
        }
        if (listener == null || listener.d() != liveData) {
            listener = new j_2(this, localFieldId, liveData, u);
            observers[localFieldId] = listener;
            if (lifecycleOwner != null) {
                listener.b(lifecycleOwner);
            }
        }
        listener.e(target);
        return true;
    }

    /** Called by a field listener: marks the field through t() and rebinds when it changed. */
    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (inLiveDataRegisterObserver) {
            // LiveData.observe() reports the current value at once; the pending bind reads it anyway.
            return;
        }
        if (t(localFieldId, fieldId, object)) {
            v();
        }
    }

    /** Runs the posted rebind now (the root was attached). */
    void runRebind() {
        rebindRunnable.run();
    }

    /** mapBindings: collects the layout's views by their "layout/..._N" / "binding_N" tags and ids. */
    public static Object[] s(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return s(root, numBindings, viewsWithIds);
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (r(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int c = 0; c < count; c++) {
                mapBindings(viewGroup.getChildAt(c), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int c = start; c < length; c++) {
            if (!Character.isDigit(tag.charAt(c))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int start) {
        int val = 0;
        for (int c = start; c < str.length(); c++) {
            val = val * 10 + (str.charAt(c) - '0');
        }
        return val;
    }

    /** safeUnbox(Integer): 0 for null. */
    public static int w(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** safeUnbox(Boolean): false for null. */
    public static boolean x(Boolean boxed) {
        return boxed != null && boxed;
    }

    // BaseObservable

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                    @Override
                    public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int arg, Void notUsed) {
                        callback.onPropertyChanged(sender, arg);
                    }
                });
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /** notifyPropertyChanged: tells the property callbacks that BR field fieldId changed. */
    public void i(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        i(fieldId);
    }

    /**
     * The posted rebind (mRebindRunnable): clears the pending flag, drops the listeners of collected
     * bindings, then binds now if the root is attached, else once it is attached again.
     */
    private static final class RebindTask implements Runnable {
        private final i_2 binding;

        RebindTask(i_2 binding) {
            this.binding = binding;
        }

        @Override
        public void run() {
            synchronized (binding) {
                binding.i = false;
            }
            while (true) {
                java.lang.ref.Reference<? extends i_2> reference = u.poll();
                if (reference == null) {
                    break;
                }
                if (reference instanceof j_2) {
                    ((j_2) reference).a();
                }
            }
            if (!binding.k.isAttachedToWindow()) {
                binding.k.removeOnAttachStateChangeListener(v);
                binding.k.addOnAttachStateChangeListener(v);
            } else {
                binding.p();
            }
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final java.lang.ref.WeakReference<i_2> binding;

        OnStartListener(i_2 binding) {
            this.binding = new java.lang.ref.WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            i_2 dataBinding = binding.get();
            if (dataBinding != null) {
                dataBinding.p();
            }
        }
    }
}
