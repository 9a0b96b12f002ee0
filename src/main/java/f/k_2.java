package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import viewmodel.ViewModelExtras;

/**
 * androidx's AppCompatActivity under its short name: e, c and d are the activity's ViewModel
 * store, default factory and default creation extras.
 */
public class k_2 extends AppCompatActivity {
    public k_2() {
    }

    /** getViewModelStore. */
    public final ViewModelStore e() {
        return getViewModelStore();
    }

    /** getDefaultViewModelProviderFactory. */
    public final ViewModelProvider.Factory c() {
        return getDefaultViewModelProviderFactory();
    }

    /** getDefaultViewModelCreationExtras. */
    public final ViewModelExtras d() {
        return ViewModelExtras.of(this);
    }

    public ViewModelExtras getDefaultViewModelCreationExtras() {
        return d();
    }

    public final ViewModelExtras getDefaultCreationExtras() {
        return d();
    }

    public final ViewModelExtras getCreationExtras() {
        return d();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return c();
    }
}
