/*
 * Abstract androidx ViewDataBinding that holds four table rows of a license layout, a license
 * record and a trial-edition flag, which subclasses update through setTrialEdition.
 */
package app.databinding;

import android.view.View;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tallenix.app.db.entity.TblLicenseInfo;

public abstract class LicenseInfoBinding extends ViewDataBinding {

  @NonNull
  public final TableRow licenseRow;

  @NonNull
  public final TableRow registeredRow;

  @NonNull
  public final TableRow trialRow;

  @NonNull
  public final TableRow basicRow;

  public TblLicenseInfo mLicenseInfo;

  public boolean mTrialEdition;

  /**
   * Rows are passed in the order license, registered, trial, basic, and each one is stored in the
   * field of the same name.
   */
  public LicenseInfoBinding(View _root,
      TableRow licenseRow, TableRow registeredRow, TableRow trialRow, TableRow basicRow) {
    super(null, _root, 0);
    this.licenseRow = licenseRow;
    this.registeredRow = registeredRow;
    this.trialRow = trialRow;
    this.basicRow = basicRow;
  }

  public abstract void setTrialEdition(boolean trialEdition);

}
