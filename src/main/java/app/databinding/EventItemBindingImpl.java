/*
 * Shows one event in a card: the date, location, name, description, lottery count and
 * started-lottery count are read from the event and written into six text views. The visibility of
 * the location, the description and the started count depends on whether each one is non-empty or
 * above zero. The private constructor casts views from a slot array into the parent's fields,
 * clears their tags and sets dirty bit 0x4. o() reads and clears the mask under the lock and
 * refreshes every view when bit 0x1 or 0x4 is set. q() reports pending bits, and t() always
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.BindingAdapters;

import com.tallenix.app.model.theinterface.ITblEventEx;

import java.util.Date;

public final class EventItemBindingImpl extends EventItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 7 to 9 are the related layout, the check box and the related text that the private
        // constructor casts.
        sViewsWithIds.put(2131362527, 7);
        sViewsWithIds.put(2131361970, 8);
        sViewsWithIds.put(2131362775, 9);
    }

    public EventItemBindingImpl(View root) {
        this(root, t0.i_2.s(root, 10, sViewsWithIds));
    }

    private EventItemBindingImpl(View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order.
        super(root, (CardView) bindings[0]
                , (CheckBox) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        RelativeLayout relatedLayout = (RelativeLayout) bindings[7];
        TextView relatedText = (TextView) bindings[9];
        cardView.setTag(null);
        text1.setTag(null);
        text2.setTag(null);
        text3.setTag(null);
        text4.setTag(null);
        text5.setTag(null);
        text6.setTag(null);
        z(root);
        synchronized (this) {
            // 0x4 replaces the initializer's -1 and falls inside o()'s 0x5 mask: 0x4 & 0x5 = 0x4,
            // which is nonzero, so the first pass fills all views.
            mDirtyFlags = 0x4L;
        }
        v();
    }

    @Override
    public final void o() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked block keeps a bit set under the same lock
        // from being lost between the read and the clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ITblEventEx event = this.event;
        long eventDirty = dirtyFlags & 0x5L;
        // The location starts as null because the null-event branch below does not assign it.
        String eventStrLocation = null;
        Date eventDtEventDateUtc = null;
        String eventStrName;
        boolean booleanEventStrLocationLengthGreaterThan0;
        String eventStrDesc;
        boolean booleanEventStrDescLengthGreaterThan0;
        Integer eventIntStartedLotteryCount;
        boolean booleanStartedLotteryCountGreaterThan0;
        Integer eventIntLotteryCount;

        if (eventDirty != 0L) {
            if (event != null) {
                eventDtEventDateUtc = event.getDtEventDateUtc();
                eventStrLocation = event.getStrLocation();
                eventStrName = event.getStrName();
                eventIntLotteryCount = event.getIntLotteryCount();
                eventIntStartedLotteryCount = event.getIntStartedLotteryCount();
                eventStrDesc = event.getStrDesc();
            } else {
                eventStrDesc = null;
                eventDtEventDateUtc = null;
                eventStrName = null;
                eventIntLotteryCount = null;
                eventIntStartedLotteryCount = null;
            }
            // A null or empty location or description gives length 0, so its flag is false; the
            // started-count flag needs w's result to be above 0.
            int eventStrLocationLength = eventStrLocation != null ? eventStrLocation.length() : 0;
            int startedLotteryCount = t0.i_2.w(eventIntStartedLotteryCount);
            int eventStrDescLength = eventStrDesc != null ? eventStrDesc.length() : 0;
            booleanEventStrLocationLengthGreaterThan0 = eventStrLocationLength > 0;
            booleanEventStrDescLengthGreaterThan0 = eventStrDescLength > 0;
            booleanStartedLotteryCountGreaterThan0 = startedLotteryCount > 0;
        } else {
            eventStrLocation = null;
            eventStrName = null;
            eventIntLotteryCount = null;
            eventIntStartedLotteryCount = null;
            booleanEventStrDescLengthGreaterThan0 = false;
            booleanEventStrLocationLengthGreaterThan0 = false;
            booleanStartedLotteryCountGreaterThan0 = false;
            eventStrDesc = null;
        }
        if (eventDirty != 0L) {
            BindingAdapters.setEventDate(text1, eventDtEventDateUtc);
            u0.b_2.i(text2, eventStrLocation);
            BindingAdapters.setVisible(text2, booleanEventStrLocationLengthGreaterThan0);
            u0.b_2.i(text3, eventStrName);
            u0.b_2.i(text4, eventStrDesc);
            BindingAdapters.setVisible(text4,
                    booleanEventStrDescLengthGreaterThan0);
            // The lottery-count line passes null for its first two text arguments, while the
            // started-count line below passes four resource strings.
            TextView lotteryCountText = text5;
            BindingAdapters.setLotteryCounts(lotteryCountText, null, null, eventIntLotteryCount,
                    lotteryCountText.getResources().getString(2132017528),
                    text5.getResources().getString(2132017508));
            BindingAdapters.setVisible(text6, booleanStartedLotteryCountGreaterThan0);
            TextView startedCountText = text6;
            BindingAdapters.setLotteryCounts(startedCountText, startedCountText.getResources().getString(2132017805),
                    text6.getResources().getString(2132017803), eventIntStartedLotteryCount,
                    text6.getResources().getString(2132017794),
                    text6.getResources().getString(2132017793));
        }
    }

    @Override
    public final boolean q() {
        // Returns true whenever any bit is set, even one outside the 0x5 mask that o() acts on.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
