package app.scroll;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * A menu provider's lifecycle registration (MenuHostHelper's LifecycleContainer): the lifecycle
 * it observes and the observer that removes the provider; removeCallback unregisters it.
 */
public final class ScrollEntry {
    public final Lifecycle owner;
    public LifecycleObserver token;

    public ScrollEntry(Lifecycle owner, LifecycleObserver token) {
        this.owner = owner;
        this.token = token;
        owner.addObserver(token);
    }
}
