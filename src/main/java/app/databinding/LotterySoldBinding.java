/*
 * Fills one sold-lottery card from the LotteryAndTicketSold held in mLottery. o() calls each
 * needed getter once and derives the display values: visibility flags, a status label looked up by
 * index in a string array, a colour and a time string. It then writes them all to the views in one
 * block. Null data does not make it fail: a null lottery or null strings pass null texts on and
 * hide the description and location rows. Pending work is tracked in mDirtyFlags, which is claimed
 * and cleared under the object lock.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tallenix.app.R;
import com.tallenix.app.model.dao.LotteryAndTicketSold;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.BindingAdapters;

public final class LotterySoldBinding extends LotterySoldBindingBase  {

    /**
     * Five view ids map to slots 9 to 13. Only slot 12, the checkbox, is passed on; the others are
     * located but not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 9);
        sViewsWithIds.put(R.id.text_lotteries_sold_date, 10);
        sViewsWithIds.put(R.id.text_sale_status, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.text_txt_detail_sale, 13);
    }

    public LotterySoldBinding(View root) {
      // 14 slots: 0 to 8 are read by position in the constructor, and 9 to 13 come from
      // sViewsWithIds.
      this(root, t0.i_2.s(root, 14, sViewsWithIds));
    }
    private LotterySoldBinding(View root, Object[] bindings) {
        super(root
            , ((CardView) bindings[0])
            , ((CheckBox) bindings[12])
            , ((TextView) bindings[6])
            , ((TextView) bindings[3])
            , ((ImageView) bindings[4])
            , ((TextView) bindings[2])
            , ((TextView) bindings[1])
            , ((TextView) bindings[8])
            , ((TextView) bindings[5])
            , ((TextView) bindings[7])
            );
        // Tags are cleared on the nine positional views; the checkbox from slot 12 keeps its tag.
        this.cardRoot.setTag(null);
        this.dateView.setTag(null);
        this.descView.setTag(null);
        this.iconView.setTag(null);
        this.locationView.setTag(null);
        this.nameView.setTag(null);
        this.salesCountView.setTag(null);
        this.statusView.setTag(null);
        this.timeView.setTag(null);
        z(root);
        synchronized(this) {
                // Bit 0x4 makes the first pass of o() enter its mask-0x5 blocks, so the card is
                // written even before any lottery is assigned.
                mDirtyFlags = 4L;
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
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryAndTicketSold lottery = this.mLottery;
        java.lang.Double lotteryDblSold = null;
        java.lang.String lotteryStrName = null;
        java.lang.Integer lotteryIntSalesCount = null;
        Date lotteryDtLotteryDateUtc = null;
        java.lang.String lotteryStrDesc = null;
        java.lang.Integer lotteryIntStatus = null;
        java.lang.String lotteryStrLocation = null;
        java.lang.String lotteryStatusText = null;
        int lotteryIntSalesCountUnboxed = 0;
        int lotteryIntStatusNullSafe = 0;
        int lotteryStrDescLength = 0;
        int lotteryStrLocationLength = 0;
        boolean lotteryIntSalesCountLessThanTen = false;
        boolean lotteryStrDescLengthGreaterThanZero = false;
        boolean lotteryStrLocationLengthGreaterThanZero = false;

        // Mask 0x5 covers bit 0x1 and the starting bit 0x4; deriving and writing the values both
        // sit behind the same test.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null lottery every local stays null, so each later step must accept null.
                // The length checks below do this by leaving the lengths at 0.
                if (lottery != null) {
                    // read lottery.dblSold
                    lotteryDblSold = lottery.getDblSold();
                    // read lottery.strName
                    lotteryStrName = lottery.getStrName();
                    // read lottery.intSalesCount
                    lotteryIntSalesCount = lottery.getIntSalesCount();
                    // read lottery.dtLotteryDateUtc
                    lotteryDtLotteryDateUtc = lottery.getDtLotteryDateUtc();
                    // read lottery.strDesc
                    lotteryStrDesc = lottery.getStrDesc();
                    // read lottery.intStatus
                    lotteryIntStatus = lottery.getIntStatus();
                    // read lottery.strLocation
                    lotteryStrLocation = lottery.getStrLocation();
                }


                lotteryIntSalesCountUnboxed = t0.i_2.w(lotteryIntSalesCount);
                lotteryIntStatusNullSafe = t0.i_2.w(lotteryIntStatus);

                // A null description counts as length 0, the same as an empty one, so either hides
                // descView.
                if (lotteryStrDesc != null) {
                    // read lottery.strDesc.length()
                    lotteryStrDescLength = lotteryStrDesc.length();
                }
                if (lotteryStrLocation != null) {
                    // read lottery.strLocation.length()
                    lotteryStrLocationLength = lotteryStrLocation.length();
                }


                // Drives iconView: a sales count of 7 gives true and shows the icon, while a count
                // of 10 or more gives false and hides it.
                lotteryIntSalesCountLessThanTen = (lotteryIntSalesCountUnboxed) < (10);

                // status label looked up by status index
                String[] statusNames = this.statusView.getResources().getStringArray(2130903044);
                if (statusNames != null && lotteryIntStatusNullSafe >= 0 && lotteryIntStatusNullSafe < statusNames.length) {
                    lotteryStatusText = statusNames[lotteryIntStatusNullSafe];
                }


                lotteryStrDescLengthGreaterThanZero = (lotteryStrDescLength) > (0);


                lotteryStrLocationLengthGreaterThanZero = (lotteryStrLocationLength) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setDate(this.dateView, lotteryDtLotteryDateUtc);
            u0.b_2.i(this.descView, lotteryStrDesc);
            BindingAdapters.setVisible(this.descView, lotteryStrDescLengthGreaterThanZero);
            BindingAdapters.setVisible(this.iconView, lotteryIntSalesCountLessThanTen);
            u0.b_2.i(this.locationView, lotteryStrLocation);
            BindingAdapters.setVisible(this.locationView, lotteryStrLocationLengthGreaterThanZero);
            u0.b_2.i(this.nameView, lotteryStrName);
            BindingAdapters.setAmount(this.salesCountView, lotteryDblSold);
            // statuses 1 and 2 are highlighted
            if (lotteryIntStatusNullSafe != 1 && lotteryIntStatusNullSafe != 2) {
                this.statusView.setTextColor(Color.parseColor("#748087"));
            } else {
                this.statusView.setTextColor(Color.parseColor("#CE4717"));
            }
            u0.b_2.i(this.statusView, lotteryStatusText);
            // HH:mm gives hours 00 to 23 and minutes in the device's default time zone. A Date at
            // 12:30 UTC therefore shows as 14:30 on a device two hours ahead. A null date yields
            // an empty string rather than null.
            this.timeView.setText(lotteryDtLotteryDateUtc != null ? new SimpleDateFormat("HH:mm").format(lotteryDtLotteryDateUtc) : "");
        }
    }
    /**
     * Starts with all bits set; the constructor replaces this with 0x4 once the views are wired.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
