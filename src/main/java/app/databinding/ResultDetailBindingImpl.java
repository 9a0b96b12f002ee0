/*
 * Binds a result detail layout by switching the visibility of its sections from one loaded flag,
 * and tracks seven observed fields by dirty bits. The constructor maps 57 view slots and hands
 * slots 0 to 30 plus slot 56 to the superclass. It then clears the tags on those views and sets
 * the rebind bit before it requests a rebind. setLoaded and the seven onChangeM methods only set
 * bits under the object lock. executeBindings takes and clears the bits in one step and calls
 * updateRegistration with null for each affected observed slot. When the loaded or rebind bit is
 * set, it passes the loaded flag or its inverse to BindingAdapters.setVisible for twenty-three
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.BindingAdapters;

public final class ResultDetailBindingImpl extends MainBinding {

    /**
     * Assigns the 26 listed layout ids to slots 31 through 56 of the 57-slot array. Slot 56 is the
     * one passed on as the floating action button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.constraint_layout, 31);
        sViewsWithIds.put(app.R.id.result_detail_draw, 32);
        sViewsWithIds.put(app.R.id.result_detail_status_drawing, 33);
        sViewsWithIds.put(app.R.id.result_detail_draw_result, 34);
        sViewsWithIds.put(app.R.id.result_detail_status_jackpot, 35);
        sViewsWithIds.put(app.R.id.result_detail_results, 36);
        sViewsWithIds.put(app.R.id.result_detail_status_prize, 37);
        sViewsWithIds.put(app.R.id.result_detail_draw_total_title, 38);
        sViewsWithIds.put(app.R.id.result_detail_status_prizetotal, 39);
        sViewsWithIds.put(app.R.id.result_detail_game, 40);
        sViewsWithIds.put(app.R.id.result_detail_numbers, 41);
        sViewsWithIds.put(app.R.id.result_detail_id, 42);
        sViewsWithIds.put(app.R.id.result_detail_bonus, 43);
        sViewsWithIds.put(app.R.id.result_detail_date, 44);
        sViewsWithIds.put(app.R.id.result_detail_price, 45);
        sViewsWithIds.put(app.R.id.result_detail_price_title, 46);
        sViewsWithIds.put(app.R.id.result_detail_status_win, 47);
        sViewsWithIds.put(app.R.id.result_detail_quantity, 48);
        sViewsWithIds.put(app.R.id.result_detail_status_winamount, 49);
        sViewsWithIds.put(app.R.id.result_detail_created, 50);
        sViewsWithIds.put(app.R.id.result_detail_created_date, 51);
        sViewsWithIds.put(app.R.id.result_detail_updated, 52);
        sViewsWithIds.put(app.R.id.result_detail_updated_date, 53);
        sViewsWithIds.put(app.R.id.result_detail_deleted, 54);
        sViewsWithIds.put(app.R.id.result_detail_deleted_date, 55);
        sViewsWithIds.put(app.R.id.edit_details, 56);
    }
    // Bits 0-6: observed fields 0-6; bit 7 (0x80): loaded; bit 9 (0x200): rebind everything
    public long mDirtyFlags = -1L;

    public ResultDetailBindingImpl(View root) {
        // The count 57 matches slots 0 through 56, and 56 is the highest index the constructor
        // reads.
        this(root, mapBindings(root, 57, sViewsWithIds));
    }
    private ResultDetailBindingImpl(View root, Object[] bindings) {
        // Slots 0 to 30 and slot 56 go to the superclass in its parameter order, which is not slot
        // order. For example, slot 9 is the third view and slot 3 the tenth, so reordering these
        // casts would bind a different view to each field.
        super(root
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[56]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[6]
            , (ListView) bindings[10]
            , (ListView) bindings[21]
            , (ListView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (View) bindings[8]
            , (View) bindings[11]
            , (View) bindings[14]
            , (View) bindings[25]
            , (View) bindings[22]
            , (View) bindings[19]
            , (View) bindings[5]
            );
        // Views that only carry an id; cast to check the layout's view types
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[31];
        // Each cast throws ClassCastException during construction if the layout puts another view
        // type at that id.
        LinearLayout resultDetailGame = (LinearLayout) bindings[40];
        LinearLayout resultDetailBonus = (LinearLayout) bindings[43];
        LinearLayout resultDetailPrice = (LinearLayout) bindings[45];
        LinearLayout resultDetailId = (LinearLayout) bindings[42];
        LinearLayout resultDetailCreated = (LinearLayout) bindings[50];
        LinearLayout resultDetailUpdatedDate = (LinearLayout) bindings[53];
        LinearLayout resultDetailDeletedDate = (LinearLayout) bindings[55];
        LinearLayout resultDetailUpdated = (LinearLayout) bindings[52];
        LinearLayout resultDetailStatusPrize = (LinearLayout) bindings[37];
        LinearLayout resultDetailStatusPrizetotal = (LinearLayout) bindings[39];
        LinearLayout resultDetailStatusWin = (LinearLayout) bindings[47];
        LinearLayout resultDetailStatusWinamount = (LinearLayout) bindings[49];
        LinearLayout resultDetailStatusDrawing = (LinearLayout) bindings[33];
        LinearLayout resultDetailStatusJackpot = (LinearLayout) bindings[35];
        TextView resultDetailResults = (TextView) bindings[36];
        TextView resultDetailNumbers = (TextView) bindings[41];
        TextView resultDetailDate = (TextView) bindings[44];
        TextView resultDetailCreatedDate = (TextView) bindings[51];
        TextView resultDetailDeleted = (TextView) bindings[54];
        TextView resultDetailPriceTitle = (TextView) bindings[46];
        TextView resultDetailDrawResult = (TextView) bindings[34];
        TextView resultDetailDraw = (TextView) bindings[32];
        TextView resultDetailDrawTotalTitle = (TextView) bindings[38];
        TextView resultDetailQuantity = (TextView) bindings[48];
        // Clears the tag on each of the 31 superclass views except the floating action button from
        // slot 56.
        this.rootLayout.setTag(null);
        this.headerSection.setTag(null);
        this.listSection.setTag(null);
        this.footerSection.setTag(null);
        this.summarySection.setTag(null);
        this.drawSection.setTag(null);
        this.numbersSection.setTag(null);
        this.bonusSection.setTag(null);
        this.priceSection.setTag(null);
        this.resultSection.setTag(null);
        this.statusSection.setTag(null);
        this.emptySection.setTag(null);
        this.mainList.setTag(null);
        this.historyList.setTag(null);
        this.detailList.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.drawText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.summaryText.setTag(null);
        this.hintText.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        this.extraView.setTag(null);
        this.extraDivider.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 from the field initializer with just the rebind bit, so the first pass
        // takes every branch. With mLoaded still false, it passes true to the sections and false
        // to drawText.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Requested after the flag assignment, so the pending pass already sees the rebind bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings clears the flags. It
        // becomes true again after any setter or field change sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoaded(boolean Loaded) {
        // A repeated call with the same value still sets 0x80 and requests a rebind, because
        // nothing here compares the new value with the old one.
        this.mLoaded = Loaded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observed slots 0 to 6 to the handler that owns each slot's dirty bit. Any other
        // slot returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeM0((androidx.lifecycle.e0_2) object, fieldId);
            case 1 :
                return onChangeM1((androidx.lifecycle.e0_2) object, fieldId);
            case 2 :
                return onChangeM2((androidx.lifecycle.e0_2) object, fieldId);
            case 3 :
                return onChangeM3((androidx.lifecycle.e0_2) object, fieldId);
            case 4 :
                return onChangeM4((androidx.lifecycle.e0_2) object, fieldId);
            case 5 :
                return onChangeM5((androidx.lifecycle.e0_2) object, fieldId);
            case 6 :
                return onChangeM6((androidx.lifecycle.e0_2) object, fieldId);
        }
        return false;
    }
    // Field id 0 means the whole observed object changed
    private boolean onChangeM0(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as slot 0 with the next bit. Slot n sets 1 << n, so slot 1 sets 0x2
     * and slot 6 sets 0x40, all below the 0x80 loaded bit.
     */
    private boolean onChangeM1(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any nonzero field id is ignored and reported as no change.
        return false;
    }
    private boolean onChangeM2(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM3(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM4(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM5(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last observed slot. Its bit 0x40 is the highest one covered by the 0x7f part of the 0x37f
     * mask in executeBindings.
     */
    private boolean onChangeM6(androidx.lifecycle.e0_2 mObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under one lock, so a bit that another thread sets during this
        // pass is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mLoaded is read once, so all twenty-three setVisible calls below use one consistent
        // value.
        boolean Loaded = mLoaded;
        // 0x280 is the loaded bit 0x80 plus the rebind bit 0x200, and either one refreshes
        // visibility.
        long loadedFlags = dirtyFlags & 0x280L;
        boolean notLoaded;
        if (loadedFlags != 0) {
            notLoaded = !Loaded;
        } else {
            // This value goes unused when loadedFlags is zero, because the visibility block below
            // is then skipped.
            notLoaded = false;
        }
        // 0x37f covers bits 0 to 6, 0x100 and 0x200, so a pass caused only by setLoaded (0x80)
        // skips every registration update.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each mask is the slot's own bit plus 0x100 and 0x200. For example, onChangeM3 leaves
            // flags at 0x8, which matches only 0x308, so only slot 3 is updated; the rebind bit
            // matches all seven masks.
            if ((dirtyFlags & 0x301L) != 0) {
                // Passes null for slot 0, the same index that onFieldChange routes to onChangeM0.
                updateRegistration(0, null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                updateRegistration(1, null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                updateRegistration(2, null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                updateRegistration(3, null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                updateRegistration(4, null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                updateRegistration(5, null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                updateRegistration(6, null);
            }
        }
        // Example: setLoaded(true) leaves flags at 0x80, so loadedFlags is 0x80 and notLoaded is
        // false, and these fourteen sections and lists get false. setLoaded(false) turns all
        // fourteen to true.
        if (loadedFlags != 0) {
            BindingAdapters.setVisible(this.headerSection, notLoaded);
            BindingAdapters.setVisible(this.listSection, notLoaded);
            BindingAdapters.setVisible(this.footerSection, notLoaded);
            BindingAdapters.setVisible(this.summarySection, notLoaded);
            BindingAdapters.setVisible(this.drawSection, notLoaded);
            BindingAdapters.setVisible(this.numbersSection, notLoaded);
            BindingAdapters.setVisible(this.bonusSection, notLoaded);
            BindingAdapters.setVisible(this.priceSection, notLoaded);
            BindingAdapters.setVisible(this.resultSection, notLoaded);
            BindingAdapters.setVisible(this.statusSection, notLoaded);
            BindingAdapters.setVisible(this.emptySection, notLoaded);
            BindingAdapters.setVisible(this.mainList, notLoaded);
            BindingAdapters.setVisible(this.historyList, notLoaded);
            BindingAdapters.setVisible(this.detailList, notLoaded);
            // drawText is the only view given Loaded itself, the opposite of every other view
            // here. The second, fourth, fifth, sixth, eighth, ninth and tenth texts and the
            // id-only views are never passed to setVisible.
            BindingAdapters.setVisible(this.drawText, Loaded);
            // hintText is the only text view besides drawText that is passed here, and it follows
            // notLoaded like the sections.
            BindingAdapters.setVisible(this.hintText, notLoaded);
            // The seven plain views get the same notLoaded value as the sections, so each pass
            // changes them all together.
            BindingAdapters.setVisible(this.topDivider, notLoaded);
            BindingAdapters.setVisible(this.middleDivider, notLoaded);
            BindingAdapters.setVisible(this.bottomDivider, notLoaded);
            BindingAdapters.setVisible(this.leftDivider, notLoaded);
            BindingAdapters.setVisible(this.rightDivider, notLoaded);
            BindingAdapters.setVisible(this.extraView, notLoaded);
            BindingAdapters.setVisible(this.extraDivider, notLoaded);
        }
    }
}
