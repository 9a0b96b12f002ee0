/*
 * Shows or hides one table row from a trial-edition switch and a license record. setTrialEdition
 * stores its value, sets dirty bit 0x2 under the object's lock and requests a rebind.
 * executeBindings later takes and clears the bits, derives one boolean through a chain of
 * intermediate steps and hands it to BindingAdapters.setViewVisible. The constructor sets bit 0x4
 * so that the first pass runs before any setter is called, and hasPendingBindings reports whether
 * any bit is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblLicenseInfo;

public final class LicenseInfoBindingImpl extends LicenseInfoBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.tblLicenseInfo, 3);
    sViewsWithIds.put(R.id.tblRowBasicEdition, 4);
    sViewsWithIds.put(R.id.txtBasicEdition, 5);
    sViewsWithIds.put(R.id.tblRowAppVersion, 6);
    sViewsWithIds.put(R.id.lblAppVersion, 7);
    sViewsWithIds.put(R.id.tblRowTrialVersion, 8);
    sViewsWithIds.put(R.id.lblTrialVersion, 9);
  }

  public LicenseInfoBindingImpl(@NonNull View root) {
    this(root, ViewDataBinding.s(root, 10, sViewsWithIds));
  }

  private LicenseInfoBindingImpl(View root, Object[] bindings) {
    super(root
        , (TableRow) bindings[1]
        , (TableRow) bindings[8]
        , (TableRow) bindings[3]
        , (TableRow) bindings[6]
        );
    this.licenseRow.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // Bit 0x4 is set only here. It also replaces the all-ones value that the field initializer
    // wrote right after the superclass constructor returned, so the first pass sees just this bit.
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setTrialEdition(boolean TrialEdition) {
    // The value is written before bit 0x2 is set under the lock, so the pass that takes the lock
    // next reads the new value.
    this.mTrialEdition = TrialEdition;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    // Always false whatever the arguments, so no change to a watched field marks this binding
    // dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter called during this pass sets its bit
    // again and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TblLicenseInfo licenseInfo = mLicenseInfo;
    boolean trialEdition = mTrialEdition;
    boolean licenseRowVisible = false;

    // Bits from 0x8 upward go only into the local copy, recording which branch each step took;
    // they never reach the field.
    if ((dirtyFlags & 0x7L) != 0) {
      if (trialEdition) {
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
    }

    // Each step stays false unless the one before was true, and safeUnbox gives false for a null
    // Boolean. Example: trialEdition true and a record that is registered, not trial and not basic
    // sets 0x100, 0x10, 0x40 and 0x400, so the row is shown. With trialEdition false, 0x80 is set
    // and the row is hidden.
    boolean trialEditionLicenseInfoNotNull = (dirtyFlags & 0x100L) != 0 && licenseInfo != null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (!trialEdition) {
        trialEditionLicenseInfoNotNull = false;
      }
      if (trialEditionLicenseInfoNotNull) {
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x8L;
      }
    }
    else {
      trialEditionLicenseInfoNotNull = false;
    }

    boolean licenseInfoRegisteredLicense;
    if ((dirtyFlags & 0x10L) != 0) {
      licenseInfoRegisteredLicense = ViewDataBinding.safeUnbox(licenseInfo != null ? licenseInfo.isRegisteredLicense() : null);
    }
    else {
      licenseInfoRegisteredLicense = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      if (!trialEditionLicenseInfoNotNull) {
        licenseInfoRegisteredLicense = false;
      }
      if (licenseInfoRegisteredLicense) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
    }
    else {
      licenseInfoRegisteredLicense = false;
    }

    boolean licenseInfoNotTrialEdition;
    if ((dirtyFlags & 0x40L) != 0) {
      licenseInfoNotTrialEdition = !ViewDataBinding.safeUnbox(licenseInfo != null ? licenseInfo.isTrialEdition() : null);
    }
    else {
      licenseInfoNotTrialEdition = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      if (!licenseInfoRegisteredLicense) {
        licenseInfoNotTrialEdition = false;
      }
      if (licenseInfoNotTrialEdition) {
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x200L;
      }
    }
    else {
      licenseInfoNotTrialEdition = false;
    }

    boolean licenseInfoNotBasicEdition = (dirtyFlags & 0x400L) != 0
        ? !ViewDataBinding.safeUnbox(licenseInfo != null ? licenseInfo.isBasicEdition() : null)
        : false;
    if ((dirtyFlags & 0x7L) != 0 && licenseInfoNotTrialEdition) {
      licenseRowVisible = licenseInfoNotBasicEdition;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setViewVisible(this.licenseRow, licenseRowVisible);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): trialEdition
      flag 2 (0x4L): null
   flag mapping end*/
}
