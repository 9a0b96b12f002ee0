/*
 * An AndroidViewModel with no state of its own beyond its Application.
 */
package app.licensing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class DataViewModel extends AndroidViewModel {
  public DataViewModel(Application application) {
    super(application);
  }
}
