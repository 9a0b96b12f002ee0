package s1;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of a saved-state registry (savedstate's SavedStateRegistryImpl, newer than this
 * build's savedstate library) under its short name, worked by ReceiptHelper kinds 24 and 25: a the
 * owner, b what runs on attach, c the lock of d, d the providers by key, e attached, f the
 * restored bundle not yet consumed, g restored, h whether saving is allowed (between the owner's
 * start and stop).
 */
public class a_2 {
    public final SavedStateRegistryOwner a;
    public final Runnable b;
    public final Object c = new Object();
    public final Map d = new LinkedHashMap();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h = true;

    public a_2(SavedStateRegistryOwner owner, Runnable onAttach) {
        this.a = owner;
        this.b = onAttach;
    }

    /** performAttach: only once, while the owner is still being initialised. */
    public final void a() {
        Lifecycle lifecycle = this.a.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.e) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        if (this.b != null) {
            this.b.run();
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                this.h = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                this.h = false;
            }
        });
        this.e = true;
    }
}
