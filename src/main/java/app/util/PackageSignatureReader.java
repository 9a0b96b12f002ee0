package app.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's ViewModel factories (kind 3): each subclass builds the view model that its
 * own kind picks. Without such an override a view model is made from its no-argument
 * constructor, as ViewModelProvider's NewInstanceFactory does.
 */
public class PackageSignatureReader implements ViewModelProvider.Factory {
    public final int kind;

    public PackageSignatureReader(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return (ViewModel) new ViewModelProvider.NewInstanceFactory().create(modelClass);
    }
}
