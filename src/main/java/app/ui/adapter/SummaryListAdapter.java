/*
 * BaseAdapter that renders a list of aggregate rows, with the row type, layout and binding class
 * fixed at construction by viewType. getCount and getItem treat a null items as empty, and
 * getItemId answers -1 for every row. getView either inflates a fresh data binding and stores it
 * in the row view's tag, or recovers the binding from a reused view's tag. It then sets the
 * binding's aggregate, sets dirty bit 1 under the binding's lock, and calls i with a field index
 * per layout followed by v. EventFragment creates viewTypes 0, 1 and 2, and ResultObserver assigns
 * items.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.DrawByLotteryAggrBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.TicketSoldByLotteryAggrBinding;
import app.databinding.TicketSoldByLotteryBinding;
import app.databinding.TicketSoldByLotteryBindingBase;
import app.databinding.TicketSoldByLotteryItemBinding;
import app.databinding.TicketSoldSumBindingBase;
import app.databinding.TicketSoldSumBindingImpl;

import com.tallenix.app.model.dao.DrawByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldSumAggr;

import java.util.List;

// viewType selects the row layout and the aggregate shown:
// 0 draws per lottery, 1 and 2 tickets sold per lottery, other ticket sums
public final class SummaryListAdapter extends BaseAdapter {
    public final int viewType;

    /**
     * Assigned straight from ResultObserver; getView reads it without a null check, relying on
     * being asked only for rows below getCount.
     */
    public List items;

    public SummaryListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getCount() {
        switch (this.viewType) {
            case 0:
                List items = this.items;
                if (items == null) {
                    return 0;
                }
                return items.size();
            case 1:
                List items2 = this.items;
                if (items2 == null) {
                    return 0;
                }
                return items2.size();
            case 2:
                List items3 = this.items;
                if (items3 == null) {
                    return 0;
                }
                return items3.size();
            default:

                List items4 = this.items;
                if (items4 == null) {
                    return 0;
                }
                return items4.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.viewType) {
            case 0:
                List items = this.items;
                if (items == null) {
                    return null;
                }
                return items.get(i);
            case 1:
                List items2 = this.items;
                if (items2 == null) {
                    return null;
                }
                return items2.get(i);
            case 2:
                List items3 = this.items;
                if (items3 == null) {
                    return null;
                }
                return items3.get(i);
            default:

                List items4 = this.items;
                if (items4 == null) {
                    return null;
                }
                return items4.get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.viewType) {
            case 0:
                return -1;
            case 1:
                return -1;
            case 2:
                return -1;
            default:

                return -1;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        switch (this.viewType) {
            case 0:
                t0.i_2 dataBinding;
                // No view to reuse: inflate under viewGroup, take the view from the binding's k
                // field, and tag it with the binding so a later call with this view can skip
                // inflation.
                if (view == null) {
                    dataBinding = (SummaryItemBinding) t0.d_2.a(2131558455, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    view2 = dataBinding.k;
                    view2.setTag(dataBinding);
                } else {
                    // A reused view must have been made for this adapter's viewType, since its tag
                    // is cast to this branch's binding class.
                    dataBinding = (SummaryItemBinding) view.getTag();
                    view2 = view;
                }
                // The row at i must be a DrawByLotteryAggr for viewType 0; field index 1 is then
                // passed to i.
                DrawByLotteryAggr o = (DrawByLotteryAggr) this.items.get(i);
                DrawByLotteryAggrBinding drawBinding = (DrawByLotteryAggrBinding) dataBinding;
                // One binding serves every row its view is reused for, so each call rewrites
                // aggregate before i and v run.
                drawBinding.aggregate = o;
                synchronized (drawBinding) {
                    drawBinding.dirtyFlags |= 1L;
                }
                drawBinding.i(1);
                drawBinding.v();


                return view2;
            case 1:
                t0.i_2 dataBinding3;
                if (view == null) {
                    dataBinding3 = (TicketSoldByLotteryAggrBinding) t0.d_2.a(2131558456, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    // Unlike viewType 0, this branch reuses the view parameter on both paths and
                    // returns it.
                    view = dataBinding3.k;
                    view.setTag(dataBinding3);
                } else {
                    dataBinding3 = (TicketSoldByLotteryAggrBinding) view.getTag();
                }
                TicketSoldByLotteryAggr o2 = (TicketSoldByLotteryAggr) this.items.get(i);
                TicketSoldByLotteryBinding soldBinding = (TicketSoldByLotteryBinding) dataBinding3;
                soldBinding.aggregate = o2;
                synchronized (soldBinding) {
                    soldBinding.mDirtyFlags |= 1L;
                }
                // viewType 1 and 2 both call i(38) and both take TicketSoldByLotteryAggr rows,
                // differing only in layout and binding class.
                soldBinding.i(38);
                soldBinding.v();

                return view;
            case 2:
                t0.i_2 dataBinding4;
                if (view == null) {
                    dataBinding4 = (TicketSoldByLotteryBindingBase) t0.d_2.a(2131558457, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    view = dataBinding4.k;
                    view.setTag(dataBinding4);
                } else {
                    dataBinding4 = (TicketSoldByLotteryBindingBase) view.getTag();
                }
                TicketSoldByLotteryAggr m = (TicketSoldByLotteryAggr) this.items.get(i);
                TicketSoldByLotteryItemBinding itemBinding = (TicketSoldByLotteryItemBinding) dataBinding4;
                itemBinding.aggregate = m;
                synchronized (itemBinding) {
                    itemBinding.mDirtyFlags |= 1L;
                }
                itemBinding.i(38);
                itemBinding.v();

                return view;
            default:
                t0.i_2 dataBinding2;
                if (view == null) {
                    dataBinding2 = (TicketSoldSumBindingBase) t0.d_2.a(2131558480, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    view = dataBinding2.k;
                    view.setTag(dataBinding2);
                } else {
                    dataBinding2 = (TicketSoldSumBindingBase) view.getTag();
                }
                // Rows must be TicketSoldSumAggr here; i is called with 40.
                TicketSoldSumAggr n = (TicketSoldSumAggr) this.items.get(i);
                TicketSoldSumBindingImpl sumBinding = (TicketSoldSumBindingImpl) dataBinding2;
                sumBinding.aggregate = n;
                synchronized (sumBinding) {
                    sumBinding.dirtyFlags |= 1L;
                }
                sumBinding.i(40);
                sumBinding.v();

                return view;
        }
    }

}
