package data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import d7.c_2;
import viewmodel.ModelExtras;

/**
 * A ViewModelProvider over a store, a factory and creation extras, as lifecycle 2.5 builds it.
 * Lifecycle 2.3.1's factories take no extras, so the extras are carried but not passed on.
 */
public final class ModelProvider {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final ModelExtras extras;

    public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    /** The view model under key, created by the factory when the store holds none. */
    public ViewModel get(c_2 modelClass, String key) {
        return new ViewModelProvider(store, factory).get(key, (Class<ViewModel>) modelClass.getJClass());
    }

    public ViewModel getViewModel(c_2 modelClass, String key) {
        return get(modelClass, key);
    }

    public ViewModel get(Class<? extends ViewModel> modelClass, String key) {
        return new ViewModelProvider(store, factory).get(key, modelClass);
    }
}
