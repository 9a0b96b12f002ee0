/*
 * Fills a card's text views from one item model. The constructor casts entries of the array from
 * i_2.s into the superclass view fields, clears their tags and sets dirty bit 0x4. o() later takes
 * and clears the bits under a lock and, when 0x1 or 0x4 was set, writes the model's date,
 * description, location, name and lottery count into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.BindingAdapters;

import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;

import java.util.Date;

import t0.i_2;

public final class EventCardBinding extends ZenroTraItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362341, 6);
    sViewsWithIds.put(2131362526, 7);
    sViewsWithIds.put(2131362527, 8);
    sViewsWithIds.put(2131361970, 9);
  }

  public EventCardBinding(View root) {
    this(root, i_2.s(root, 10, sViewsWithIds));
  }
  private EventCardBinding(View root, Object[] bindings) {
      super(root, (CardView) bindings[0], (CheckBox) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]
      );
    this.mCard.setTag(null);
    this.mDateText.setTag(null);
    this.mDescText.setTag(null);
    this.mLocationText.setTag(null);
    this.mNameText.setTag(null);
    this.mCountText.setTag(null);
    z(root);
    synchronized(this) {
        // Overwrites the all-ones initializer, which runs right after the super call; 0x4 alone
        // passes o()'s 0x5 test, so the next o() fills every view.
        mDirtyFlags = 0x4L;
    }
    v();
  }

  @Override
  public final boolean q() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void o() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits in one locked step means a bit raised during the rest of o() is
    // kept for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    IZenroTraApiModel restoreModel = mRestoreModel;
    Date restoreModelDtEventDateUtc = null;
    String localAddressModelStrLocation = null;
    String restoreModelStrName = null;
    Integer restoreModelIntLotteryCount = null;
    String restoreModelStrDesc = null;

    // With a null model the five locals stay null, yet the block below still runs and hands null
    // to every setter.
    if (((dirtyFlags & 0x5L) != 0) && (restoreModel != null)) {
      restoreModelDtEventDateUtc = restoreModel.getDtEventDateUtc();
      localAddressModelStrLocation = restoreModel.getStrLocation();
      restoreModelStrName = restoreModel.getStrName();
      restoreModelIntLotteryCount = restoreModel.getIntLotteryCount();
      restoreModelStrDesc = restoreModel.getStrDesc();
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setDateText(this.mDateText, restoreModelDtEventDateUtc);
      u0.b_2.i(this.mDescText, restoreModelStrDesc);
      u0.b_2.i(this.mLocationText, localAddressModelStrLocation);
      u0.b_2.i(this.mNameText, restoreModelStrName);
      // The count text also gets two resource strings, looked up through the count view's own
      // resources.
      BindingAdapters.setCountText(this.mCountText,
                null,
                null,
                restoreModelIntLotteryCount,
                this.mCountText.getResources().getString(2132017509),
                this.mCountText.getResources().getString(2132017499));
    }
  }

  @Override
  public final boolean t(int localFieldId, int fieldId, Object object) {
    // No field is observed here, so every change report returns false and sets no bit.
    return false;
  }

  // dirty flags; 0x4 requests a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
