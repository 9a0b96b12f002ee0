/*
 * Resolves a layout resource id and its inflated root view to a binding object. A static table
 * maps 37 layout ids to indexes 1 to 37. b looks the id up and rejects a root without a tag. It
 * then switches on the index and checks the root's tag against the one expected "layout/<name>_0"
 * string before it builds the binding. Most cases call a binding constructor that takes only the
 * root view. Cases 31, 32, 33 and 35 instead build the binding here from an array of views, clear
 * tags, register the binding on the root and set its dirty flags. a returns a list holding one
 * mapper from the data binding base adapters library.
 */
package com.tallenix.app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ExceptionFormatter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import t0.c_2;
import t0.i_2;

import databinding.FragmentEventDuplicateBindingImpl;
import app.databinding.LotteryDrawFragmentBinding;
import app.databinding.LotteryStatusFragmentBinding;
import app.databinding.BarcodeScanFragmentBinding;
import app.databinding.DrawDetailBindingImpl;
import app.databinding.TicketSoldSumBindingImpl;
import app.databinding.ContentScrollBinding;
import app.databinding.WinnerDetailsBindingImpl;
import app.databinding.TabsBindingImpl;
import app.databinding.LotteryDetailBinding;
import app.databinding.ScrollActionBinding;
import app.databinding.ListToggleBinding;
import app.databinding.EventDetailBinding;
import app.databinding.LotteryFeesBinding;
import app.databinding.TicketSoldEditionItemBinding;
import app.databinding.EventItemBindingImpl;
import app.databinding.DrawEditBinding;
import app.databinding.EventListBinding;
import app.databinding.LicenseBannerBindingImpl;
import app.databinding.TicketStatsBinding;
import app.databinding.CardButtonBinding;
import app.databinding.EventCardBinding;
import app.databinding.LotteryEditBinding;
import app.databinding.HeaderCardBinding;
import databinding.FragmentEventRestoreBinding;
import app.databinding.TicketPrintBindingImpl;
import app.databinding.LicenseInfoBindingImpl;
import app.databinding.ResultDetailBindingImpl;
import app.databinding.ListDialogBindingImpl;
import app.databinding.LicenseDetailBinding;
import app.databinding.DrawByLotteryAggrBinding;
import app.databinding.TicketConfigBindingImpl;
import app.databinding.TicketSoldByLotteryBinding;
import app.databinding.LotterySoldBinding;
import app.databinding.TicketSoldByLotteryItemBinding;
import app.databinding.LotteryListBinding;
import app.databinding.TabsBinding;

/**
 * Maps layout resource ids to the generated data binding classes.
 */
public class DataBinderMapperImpl extends c_2 {
    // Layout resource id -> internal index used by the switch below
    public static final SparseIntArray layouts = new SparseIntArray(37);

    static {
        // Indexes run from 1 to 37 with no gaps, though the ids skip some values. b treats an
        // index of 0 or below as not handled here, so index 0 must never be stored. The capacity
        // of 37 given to SparseIntArray equals the number of puts below, but it is only an initial
        // size and the array grows if more entries are added.
        layouts.put(2131558428, 1);
        layouts.put(2131558429, 2);
        layouts.put(2131558448, 3);
        layouts.put(2131558449, 4);
        layouts.put(2131558450, 5);
        layouts.put(2131558451, 6);
        layouts.put(2131558452, 7);
        layouts.put(2131558453, 8);
        layouts.put(2131558454, 9);
        layouts.put(2131558455, 10);
        layouts.put(2131558456, 11);
        layouts.put(2131558457, 12);
        layouts.put(2131558458, 13);
        // The ids jump from 2131558458 to 2131558465 here. Ids in that gap have no entry, so b
        // returns null for them instead of throwing.
        layouts.put(2131558465, 14);
        layouts.put(2131558466, 15);
        layouts.put(2131558467, 16);
        layouts.put(2131558468, 17);
        layouts.put(2131558469, 18);
        layouts.put(2131558470, 19);
        layouts.put(2131558471, 20);
        layouts.put(2131558472, 21);
        layouts.put(2131558473, 22);
        layouts.put(2131558474, 23);
        layouts.put(2131558475, 24);
        layouts.put(2131558476, 25);
        layouts.put(2131558477, 26);
        // Another gap, as 2131558478 is skipped. Index 27 therefore belongs to 2131558479, and
        // each later index shifts along with it.
        layouts.put(2131558479, 27);
        layouts.put(2131558480, 28);
        layouts.put(2131558481, 29);
        layouts.put(2131558483, 30);
        layouts.put(2131558484, 31);
        layouts.put(2131558485, 32);
        layouts.put(2131558486, 33);
        layouts.put(2131558487, 34);
        layouts.put(2131558495, 35);
        layouts.put(2131558510, 36);
        layouts.put(2131558574, 37);
    }

    /**
     * Builds a new single-element list on each call, sized 1 to match its one entry. The entry is
     * a new instance of the base adapters DataBinderMapperImpl; it is not cached, so every call
     * returns distinct objects.
     */
    @Override
    public final List<c_2> a() {
        List<c_2> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for an unknown id, throws RuntimeException for a root without a tag, and throws
     * IllegalArgumentException when the tag differs from the expected string. The message comes
     * from ExceptionFormatter.format, called with the received tag and the message prefix. For
     * example, id 2131558428 maps to 1, and a root tagged "layout/barcode_scan_fragment_0" yields
     * a BarcodeScanFragmentBinding. A root tagged "layout/barcode_scan_fragment_1" throws instead.
     */
    @Override
    public final i_2 b(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the next check turns that 0 into a
        // null result.
        int layoutIdRef = layouts.get(layoutId);
        if (layoutIdRef <= 0) return null;
        // The tag is read only after the id is known to be handled, so an unknown id returns null
        // even when the view has no tag.
        Object tag = view.getTag();
        // Without this check a null tag would fail every literal equals below and reach a
        // layout-specific IllegalArgumentException. That error would blame the tag's value rather
        // than its absence.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag: the layout name with a _0 suffix after the "layout/"
        // prefix. The match is an exact String.equals, so any other suffix, case or spacing is
        // rejected.
        switch (layoutIdRef) {
            // Case numbers follow the index order of the static table, which follows ascending id.
            // A new layout needs both a put in the static block and a case with the same index
            // here.
            case 1:
                if ("layout/barcode_scan_fragment_0".equals(tag))
                    return new BarcodeScanFragmentBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for barcode_scan_fragment is invalid. Received: ")
                );
            case 2:
                if ("layout/contact_fragment_0".equals(tag))
                    return new ContentScrollBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for contact_fragment is invalid. Received: ")
                );
            case 3:
                if ("layout/event_duplicate_fragment_0".equals(tag))
                    return new FragmentEventDuplicateBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_duplicate_fragment is invalid. Received: ")
                );
            case 4:
                if ("layout/event_edition_fragment_0".equals(tag))
                    return new EventDetailBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_edition_fragment is invalid. Received: ")
                );
            case 5:
                if ("layout/event_item_0".equals(tag))
                    return new EventItemBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_item is invalid. Received: ")
                );
            case 6:
                if ("layout/event_list_fragment_0".equals(tag))
                    return new LicenseBannerBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_list_fragment is invalid. Received: ")
                );
            case 7:
                if ("layout/event_restore_item_0".equals(tag))
                    return new EventCardBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_restore_item is invalid. Received: ")
                );
            case 8:
                if ("layout/event_restore_list_fragment_0".equals(tag))
                    return new FragmentEventRestoreBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_restore_list_fragment is invalid. Received: ")
                );
            case 9:
                if ("layout/event_summary_fragment_0".equals(tag))
                    return new ResultDetailBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_summary_fragment is invalid. Received: ")
                );
            case 10:
                if ("layout/event_summary_lv_draw_item_0".equals(tag))
                    return new DrawByLotteryAggrBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_summary_lv_draw_item is invalid. Received: ")
                );
            case 11:
                if ("layout/event_summary_lv_fees_item_0".equals(tag))
                    return new TicketSoldByLotteryBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_summary_lv_fees_item is invalid. Received: ")
                );
            case 12:
                if ("layout/event_summary_lv_sales_item_0".equals(tag))
                    return new TicketSoldByLotteryItemBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_summary_lv_sales_item is invalid. Received: ")
                );
            case 13:
                if ("layout/event_tab_fragment_0".equals(tag))
                    return new TabsBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for event_tab_fragment is invalid. Received: ")
                );
            case 14:
                if ("layout/lottery_draw_fragment_0".equals(tag))
                    return new LotteryDrawFragmentBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_draw_fragment is invalid. Received: ")
                );
            case 15:
                if ("layout/lottery_draw_lv_item_0".equals(tag))
                    return new DrawDetailBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_draw_lv_item is invalid. Received: ")
                );
            case 16:
                if ("layout/lottery_draw_ticket_fragment_0".equals(tag))
                    return new WinnerDetailsBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_draw_ticket_fragment is invalid. Received: ")
                );
            case 17:
                if ("layout/lottery_duplicate_fragment_0".equals(tag))
                    return new LotteryDetailBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_duplicate_fragment is invalid. Received: ")
                );
            case 18:
                if ("layout/lottery_edition_draw_fragment_0".equals(tag))
                    return new LotteryFeesBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_draw_fragment is invalid. Received: ")
                );
            case 19:
                if ("layout/lottery_edition_draw_lv_item_0".equals(tag))
                    return new DrawEditBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_draw_lv_item is invalid. Received: ")
                );
            case 20:
                if ("layout/lottery_edition_fragment_0".equals(tag))
                    return new TicketStatsBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_fragment is invalid. Received: ")
                );
            case 21:
                if ("layout/lottery_edition_gen_fragment_0".equals(tag))
                    return new LotteryEditBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_gen_fragment is invalid. Received: ")
                );
            case 22:
                if ("layout/lottery_edition_print_fragment_0".equals(tag))
                    return new TicketPrintBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_print_fragment is invalid. Received: ")
                );
            case 23:
                if ("layout/lottery_edition_tickets_fragment_0".equals(tag))
                    return new ListDialogBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_tickets_fragment is invalid. Received: ")
                );
            case 24:
                if ("layout/lottery_edition_tickets_lv_item_0".equals(tag))
                    return new TicketConfigBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_edition_tickets_lv_item is invalid. Received: ")
                );
            case 25:
                if ("layout/lottery_item_0".equals(tag))
                    return new LotterySoldBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_item is invalid. Received: ")
                );
            case 26:
                if ("layout/lottery_list_fragment_0".equals(tag))
                    return new LotteryListBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_list_fragment is invalid. Received: ")
                );
            case 27:
                if ("layout/lottery_status_fragment_0".equals(tag))
                    return new LotteryStatusFragmentBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_status_fragment is invalid. Received: ")
                );
            case 28:
                if ("layout/lottery_status_tickets_sold_lv_item_0".equals(tag))
                    return new TicketSoldSumBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_status_tickets_sold_lv_item is invalid. Received: ")
                );
            case 29:
                if ("layout/lottery_tab_fragment_0".equals(tag))
                    return new TabsBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_tab_fragment is invalid. Received: ")
                );
            case 30:
                if ("layout/lottery_ticket_sales_display_tickets_dlg_0".equals(tag))
                    return new ScrollActionBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_ticket_sales_display_tickets_dlg is invalid. Received: ")
                );
            // Unlike the plain cases, the tag check comes first and the binding is assembled here.
            // i_2.s is called with the root, a count of 3 and null, and the returned array's slots
            // 0 to 2 are cast to the container, list and message views in that order.
            case 31: {
                    if (!"layout/lottery_ticket_sales_fragment_0".equals(tag))
                        throw new IllegalArgumentException(
                            ExceptionFormatter.format(tag,
                                "The tag for lottery_ticket_sales_fragment is invalid. Received: ")
                        );
                    // The casts depend on slot order. If the views behind these slots change type
                    // or order, a ClassCastException is thrown at the cast.
                    Object[] bindings = i_2.s(view, 3, null);
                    ConstraintLayout cndissuedcontainer = (ConstraintLayout) bindings[0];
                    ListView cndissuedlist = (ListView) bindings[1];
                    TextView cndissuedmessage = (TextView) bindings[2];
                    ListToggleBinding b = new ListToggleBinding(view, cndissuedcontainer, cndissuedlist, cndissuedmessage);
                    // dirtyFlags is first set to -1, which has all bits set, while the tags are
                    // cleared and the binding is registered. It is narrowed to 0x2 afterwards,
                    // just before b.v() runs.
                    b.dirtyFlags = -1;
                    // Tags are cleared on the three child views. The root keeps its layout tag and
                    // also gets the binding stored under the dataBinding id, so a later lookup of
                    // that key on the root finds this instance.
                    b.layout.setTag(null);
                    b.listView.setTag(null);
                    b.label.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, b);
                    // The write is made inside synchronized (b), so it is ordered with any other
                    // code that locks on the same binding object.
                    synchronized (b) {
                        b.dirtyFlags = 0x2L;
                    }
                    // v is called only after the flags are settled and before the binding leaves
                    // this method, so callers always receive a binding that has been through it
                    // once.
                    b.v();
                    return b;
                }
            case 32: {
                    if (!"layout/lottery_ticket_sales_item_0".equals(tag))
                        throw new IllegalArgumentException(
                            ExceptionFormatter.format(tag,
                                "The tag for lottery_ticket_sales_item is invalid. Received: ")
                        );
                    // Here the count is 0xb, which is 11, and the array call also receives
                    // TicketSoldEditionItemBinding.sViewsWithIds. Slot numbers do not follow
                    // declaration order: the card is slot 0, the issuer name slot 1, the fund text
                    // slot 2, the name slot 3, and the sold start and end texts slots 9 and 10.
                    Object[] bindings = i_2.s(view, 0xb, TicketSoldEditionItemBinding.sViewsWithIds);
                    CardView vccardview = (CardView) bindings[0];
                    TextView accountfund = (TextView) bindings[0x2];
                    RelativeLayout vcfooterbottom = (RelativeLayout) bindings[0x5];
                    TextView vcissuername = (TextView) bindings[1];
                    TextView vcname = (TextView) bindings[0x3];
                    TextView vcsoldend = (TextView) bindings[0xa];
                    TextView vcsoldstart = (TextView) bindings[0x9];
                    RelativeLayout vctopper1 = (RelativeLayout) bindings[0x6];
                    RelativeLayout vctopper2 = (RelativeLayout) bindings[0x7];
                    TextView vcunconfirmedname = (TextView) bindings[0x4];
                    TextView vcunconfirmedvalue = (TextView) bindings[0x8];
                    // The constructor receives the root, the card and seven text views, with the
                    // texts ordered fund, issuer name, name, sold end, sold start, then the two
                    // unconfirmed texts.
                    TicketSoldEditionItemBinding b = new TicketSoldEditionItemBinding(view, vccardview, accountfund, vcissuername, vcname, vcsoldend, vcsoldstart, vcunconfirmedname, vcunconfirmedvalue);
                    b.mDirtyFlags = -1;
                    // Tags are cleared only on the card and on the views the binding holds as
                    // text1, text2, text3 and text6. Other views keep whatever tag they carry.
                    b.cardView.setTag(null);
                    b.text1.setTag(null);
                    b.text2.setTag(null);
                    b.text3.setTag(null);
                    b.text6.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, b);
                    synchronized (b) {
                        // As in case 31, the all-bits value of -1 is replaced by 0x2 under the
                        // binding's lock before v runs.
                        b.mDirtyFlags = 0x2L;
                    }
                    b.v();
                    return b;
                }
            case 33: {
                    if (!"layout/lottery_ticket_sales_list_fragment_0".equals(tag))
                        throw new IllegalArgumentException(
                            ExceptionFormatter.format(tag,
                                "The tag for lottery_ticket_sales_list_fragment is invalid. Received: ")
                        );
                    // Follows the same three-slot pattern as case 31 with null as the third
                    // argument, but slot 1 is cast to a RecyclerView instead of a ListView. A
                    // layout change that swaps those view types breaks this cast.
                    Object[] bindings = i_2.s(view, 3, null);
                    ConstraintLayout emptylist = (ConstraintLayout) bindings[0];
                    RecyclerView eventlist = (RecyclerView) bindings[1];
                    TextView listmessage = (TextView) bindings[2];
                    EventListBinding b = new EventListBinding(view, emptylist, eventlist, listmessage);
                    b.mDirtyFlags = -1;
                    // The binding exposes the three views as mRootLayout, mRecyclerView and
                    // mEmptyText. Each has its tag cleared before the root is tagged with the
                    // binding.
                    b.mRootLayout.setTag(null);
                    b.mRecyclerView.setTag(null);
                    b.mEmptyText.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, b);
                    synchronized (b) {
                        b.mDirtyFlags = 0x2L;
                    }
                    b.v();
                    return b;
                }
            // Case 34 uses the plain pattern again: the binding is built from the root view alone,
            // with no tag clearing or flag setup in this method.
            case 34:
                if ("layout/lottery_ticket_sales_lv_item_0".equals(tag))
                    return new CardButtonBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for lottery_ticket_sales_lv_item is invalid. Received: ")
                );
            // Apart from case 34 above, this is the last case that builds the binding inline, with
            // a four-slot array taken from HeaderCardBinding.sViewsWithIds.
            case 35: {
                    if (!"layout/main_activity_0".equals(tag))
                        throw new IllegalArgumentException(
                            ExceptionFormatter.format(tag,
                                "The tag for main_activity is invalid. Received: ")
                        );
                    // The slots hold the container at 0, the content layout at 1, the title at 2
                    // and the bottom navigation view at 3. Each slot is cast, so a type change in
                    // any of them throws here.
                    Object[] bindings = i_2.s(view, 0x4, HeaderCardBinding.sViewsWithIds);
                    BottomNavigationView mainbottomnavigation = (BottomNavigationView) bindings[0x3];
                    ConstraintLayout maincontainer = (ConstraintLayout) bindings[0];
                    RelativeLayout maincontent = (RelativeLayout) bindings[1];
                    TextView maintitle = (TextView) bindings[2];
                    // The constructor takes only the root and the container, and only the
                    // container's tag, held as rootLayout, is cleared below.
                    HeaderCardBinding b = new HeaderCardBinding(view, maincontainer);
                    b.mDirtyFlags = -1;
                    b.rootLayout.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, b);
                    synchronized (b) {
                        // The flag value set here is 0x1, unlike the 0x2 used in cases 31 to 33.
                        b.mDirtyFlags = 0x1L;
                    }
                    b.v();
                    return b;
                }
            // Cases 36 and 37 handle the two highest ids in the table, 2131558510 and 2131558574.
            // Both use the plain constructor pattern.
            case 36:
                if ("layout/more_items_fragment_0".equals(tag))
                    return new LicenseInfoBindingImpl(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for more_items_fragment is invalid. Received: ")
                );
            case 37:
                if ("layout/registration_info_fragment_0".equals(tag))
                    return new LicenseDetailBinding(view);
                throw new IllegalArgumentException(
                    ExceptionFormatter.format(tag,
                        "The tag for registration_info_fragment is invalid. Received: ")
                );
        }
        // Every index in the table has a case that returns or throws. This return is reached only
        // if an index is added to the static block without a matching case, and such an id then
        // yields null like an unknown id.
        return null;
    }



}
