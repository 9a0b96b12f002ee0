/*
 * Observes two LiveData values for MoreItemsFragment. Kind 0 receives the license info and pushes
 * it into the data binding; any other kind receives the licensed flag. Both store their value on
 * the fragment and then recompute the same flag from both fields, so the binding reflects
 * whichever value arrives last, combined with the latest value of the other.
 */
package app.licensing;

import androidx.lifecycle.Observer;

import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.misc.MoreItemsFragment;

import app.databinding.LicenseInfoBindingImpl;

public final class MoreItemsObserver implements Observer {
  public final int kind;

  public MoreItemsObserver(MoreItemsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final MoreItemsFragment fragment;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        {
          // The value is kept on the fragment as well as in the binding, so the other observer can
          // read it.
          TblLicenseInfo info = ((MoreItemsFragment)fragment).licenseInfo = (TblLicenseInfo) value;
          // Store the license in the binding and mark it for rebinding
          LicenseInfoBindingImpl bindingImpl = (LicenseInfoBindingImpl) ((MoreItemsFragment)fragment).binding;
          bindingImpl.mLicenseInfo = info;
          synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
          }
          bindingImpl.notifyPropertyChanged(35);
          bindingImpl.requestRebind();
          TblLicenseInfo licenseInfo = ((MoreItemsFragment)fragment).licenseInfo;
          // True only for a non-null license that is registered, is not a trial edition and is
          // licensed; a missing license gives false.
          boolean registered = licenseInfo != null
              && licenseInfo.isRegisteredLicense()
              && !((MoreItemsFragment)fragment).licenseInfo.isTrialEdition()
              && ((MoreItemsFragment)fragment).licensed;
          ((MoreItemsFragment)fragment).binding.setTrialEdition(registered);
          break;
        }
      default:
        {
          ((MoreItemsFragment)fragment).licensed = (Boolean) value;
          TblLicenseInfo licenseInfo = ((MoreItemsFragment)fragment).licenseInfo;
          boolean registered = licenseInfo != null
              && licenseInfo.isRegisteredLicense()
              && !((MoreItemsFragment)fragment).licenseInfo.isTrialEdition()
              && ((MoreItemsFragment)fragment).licensed;
          ((MoreItemsFragment)fragment).binding.setTrialEdition(registered);
        }
    }
  }
}
