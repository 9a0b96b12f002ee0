package x5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * lifecycle's ViewModelProvider (store, factory, extras) under its short name: n(kclass, key)
 * gives the store's ViewModel under key, made by the factory the first time. Lifecycle 2.3.1
 * reads no creation extras.
 */
public final class e_2 {
    public final ViewModelProvider provider;
    public final Object extras;

    public e_2(ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.extras = extras;
    }

    /** get(key, modelClass); kclass is the Kotlin class reference (d7.c_2) of the model class. */
    public final ViewModel n(d7.c_2 kclass, String key) {
        return provider.get(key, (Class<ViewModel>) kclass.getJClass());
    }
}
