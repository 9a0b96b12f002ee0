package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.collection.IntMap;

/**
 * The view model that keeps a loader manager's loaders across configuration changes (loader's
 * LoaderManagerImpl.LoaderViewModel, package-private in the loader library): the loaders by id.
 */
public class LoaderStore extends ViewModel {
    /** Creates the store; the loader manager asks for no other class. */
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return modelClass.cast(new LoaderStore());
        }
    };

    public final IntMap loaders = new IntMap();

    @Override
    protected void onCleared() {
        super.onCleared();
        this.loaders.clear();
    }
}
