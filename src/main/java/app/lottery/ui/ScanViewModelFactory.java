/*
 * Passes the application to its base class and adds nothing else.
 */
package app.lottery.ui;

import android.app.Application;

import androidx.lifecycle.a_2;

public final class ScanViewModelFactory extends a_2 {
    public ScanViewModelFactory(Application application) {
        super(application);
    }
}
