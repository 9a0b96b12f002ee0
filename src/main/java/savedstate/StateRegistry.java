package savedstate;

import androidx.savedstate.SavedStateRegistry;

/**
 * The activity's SavedStateRegistry under the app's name.
 */
public final class StateRegistry {
    public final SavedStateRegistry registry;

    public StateRegistry(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /**
     * registerSavedStateProvider. AppCompatActivity's own constructor has already registered its
     * provider under "androidx:appcompat" when the app's activity registers the same one, so a
     * provider already under the key is replaced rather than refused.
     */
    public void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        registry.unregisterSavedStateProvider(key);
        registry.registerSavedStateProvider(key, provider);
    }

    public void unregisterProvider(String key) {
        registry.unregisterSavedStateProvider(key);
    }

    public android.os.Bundle consumeRestoredState(String key) {
        return registry.consumeRestoredStateForKey(key);
    }
}
