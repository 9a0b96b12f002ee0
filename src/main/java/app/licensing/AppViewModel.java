/*
 * A non-final AndroidViewModel that only forwards its Application upward.
 */
package app.licensing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class AppViewModel extends AndroidViewModel {
  public AppViewModel(Application application) {
    super(application);
  }
}
