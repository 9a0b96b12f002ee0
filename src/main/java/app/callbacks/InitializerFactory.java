package app.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * lifecycle's InitializerViewModelFactory (absent in lifecycle 2.3.1): creates a view model by
 * running the initializer added for its class. Lifecycle 2.3.1 passes no creation extras, so each
 * initializer receives an empty d1.d_2.
 */
public final class InitializerFactory implements ViewModelProvider.Factory {
    private final d1.e_2[] initializers;

    public InitializerFactory(d1.e_2... initializers) {
        this.initializers = initializers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        T viewModel = null;
        for (d1.e_2 initializer : initializers) {
            if (initializer.a.getJavaClass() == modelClass) {
                Object created = initializer.b.invoke(new d1.d_2());
                viewModel = modelClass.isInstance(created) ? (T) created : null;
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }
}
