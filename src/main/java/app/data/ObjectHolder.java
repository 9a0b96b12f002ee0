package app.data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tallenix.app.db.AppDatabase;

import data.LicenseInfoDao;

/**
 * Serves several roles, by constructor: the tblLicenseInfo DAO that AppDatabase_Impl builds, a
 * view-model provider over a store and a factory, or a plain holder of up to four objects.
 */
public final class ObjectHolder extends LicenseInfoDao {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;
    public int kind;

    public ObjectHolder(AppDatabase database) {
        super(database);
        this.primary = database;
    }

    /** A view-model provider: primary is the store, secondary the factory, tertiary the extras. */
    public ObjectHolder(ViewModelStore store, Object factory, Object extras) {
        this.primary = store;
        this.secondary = factory;
        this.tertiary = extras;
    }

    public ObjectHolder(Object primary, Object secondary, Object tertiary, Object extra, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.kind = kind;
    }

    /** The view model stored under key, created by the factory when the store has none. */
    public ViewModel getViewModel(Class modelClass, String key) {
        return new ViewModelProvider((ViewModelStore) primary, (ViewModelProvider.Factory) secondary).get(key, modelClass);
    }

    public ViewModel get(Class modelClass, String key) {
        return getViewModel(modelClass, key);
    }

    public ViewModel getViewModel(d7.c_2 modelClass, String key) {
        return getViewModel(modelClass.getJavaClass(), key);
    }

    public ViewModel get(d7.c_2 modelClass, String key) {
        return getViewModel(modelClass.getJavaClass(), key);
    }
}
