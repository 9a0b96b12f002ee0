/*
 * Observes three LiveData values for RegistrationInfoFragment, with kind choosing how each update
 * is applied. Kind 0 reacts to license info by marking the binding dirty and, once both license
 * and client are loaded, filling the amount and date texts. Kind 1 copies a Boolean into the
 * binding's isSelected, and any other kind may start a license check. Each direct binding write
 * sets a dirty flag bit and notifies a property id before requesting a rebind.
 */
package app.licensing;

import androidx.lifecycle.Observer;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import app.callbacks.DrawSupport;
import app.databinding.LicenseDetailBinding;

public final class RegistrationObserver implements Observer {
  public RegistrationObserver(RegistrationInfoFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final RegistrationInfoFragment fragment;

  public final int kind;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        {
          TblLicenseInfo info = (TblLicenseInfo) value;
          // Mark the license property dirty and rebind
          LicenseDetailBinding detailBinding = (LicenseDetailBinding) ((RegistrationInfoFragment)fragment).binding;
          // The flag bit is or-ed under the binding's own monitor, so it stays consistent with any
          // other code synchronizing on the binding.
          synchronized (detailBinding) {
            detailBinding.dirtyFlags |= 4L;
          }
          detailBinding.notifyPropertyChanged(20);
          detailBinding.requestRebind();
          // The texts below are filled only when both the license and the client values are
          // present, read afresh from the view model.
          if (((RegistrationInfoFragment)fragment).viewModel.licenseLive.d() != null
              && ((RegistrationInfoFragment)fragment).viewModel.clientSource.d() != null) {
            String productType = ((TblLicenseInfo)((RegistrationInfoFragment)fragment).viewModel.licenseLive.d())
                    .getStrProductType();
            // A null product type makes this String switch throw. Each of the five letter codes
            // picks its own amount label, and any other code leaves the label unchanged.
            switch (productType) {
              case "B":
                ((RegistrationInfoFragment)fragment).binding.setAmountText(fragment.getString(2132017726));
                break;
              case "F":
                ((RegistrationInfoFragment)fragment).binding.setAmountText(fragment.getString(2132017727));
                break;
              case "P":
                ((RegistrationInfoFragment)fragment).binding.setAmountText(fragment.getString(2132017728));
                break;
              case "S":
                ((RegistrationInfoFragment)fragment).binding.setAmountText(fragment.getString(2132017729));
                break;
              case "U":
                ((RegistrationInfoFragment)fragment).binding.setAmountText(fragment.getString(2132017730));
                break;
              default:
                break;
            }

            // The format string receives the transfer count, then the maximum number of transfers.
            String transferText = String.format(
                    fragment.getString(2132017838),
                    ((TblLicenseInfo)((RegistrationInfoFragment)fragment).viewModel.licenseLive.d()).getIntTransferCount(),
                    ((TblLicenseInfo)((RegistrationInfoFragment)fragment).viewModel.licenseLive.d()).getIntMaxTransfer());
            LicenseDetailBinding transferBinding = (LicenseDetailBinding) ((RegistrationInfoFragment)fragment).binding;
            transferBinding.dateText = transferText;
            synchronized (transferBinding) {
              transferBinding.dirtyFlags |= 0x400L;
            }
            transferBinding.notifyPropertyChanged(41);
            // After the rebind request, setDateText receives the client's used and allowed lottery
            // counts, in that order.
            transferBinding.requestRebind();
            ((RegistrationInfoFragment)fragment)
                    .binding
                    .setDateText(String.format(
                            fragment.getString(2132017500),
                            ((TblClient)((RegistrationInfoFragment)fragment).viewModel.clientSource.d()).getIntNbrLotteryUsed(),
                            ((TblClient)((RegistrationInfoFragment)fragment).viewModel.clientSource.d()).getIntNbrLotteryAllowed()));
          }
          break;
        }
      case 1:
        {
          // A null value is cast and stored as it is.
          Boolean selected = (Boolean) value;
          LicenseDetailBinding detailBinding = (LicenseDetailBinding) ((RegistrationInfoFragment)fragment).binding;
          detailBinding.isSelected = selected;
          synchronized (detailBinding) {
            detailBinding.dirtyFlags |= 0x40L;
          }
          detailBinding.notifyPropertyChanged(7);
          detailBinding.requestRebind();
          break;
        }
      default:
        // The check starts only when value is true, isReady holds true, and the license is present
        // and not a trial edition. The value must not be null, because it is unboxed.
        if ((Boolean) value
                && ((RegistrationInfoFragment)fragment).viewModel.isReady.d() != null
                && (Boolean) ((RegistrationInfoFragment)fragment).viewModel.isReady.d()
                && ((RegistrationInfoFragment)fragment).viewModel.licenseLive.d() != null
                && !((TblLicenseInfo)((RegistrationInfoFragment)fragment).viewModel.licenseLive.d()).isTrialEdition()) {
          // The check's callback is a DrawSupport of kind 13 holding this fragment.
          DrawSupport myLicense =
                  new DrawSupport(13, (RegistrationInfoFragment) fragment);

          ((RegistrationInfoFragment)fragment).viewModel.checkLicense(myLicense);
        }
    }
  }
}
