/*
 * Handles the two buttons of the ticket configuration screen: mode 0 appends a blank
 * TicketConfigAndSalesCount row, and any other mode asks the fragment to submit the tickets.
 * Appending depends on the license edition and on fragment.pendingCount, which this listener
 * raises on each add.
 */
package app.receipt;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;

import app.util.AppUtils;

import util.JsonMapper;

public final class TicketActionClickListener implements View.OnClickListener {

    public final int mode;
    public final LotteryEditionTicketsFragment fragment;

    public TicketActionClickListener(LotteryEditionTicketsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            {
                // Acts only while the fragment is STARTED or RESUMED.
                if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >=0) {

                    Boolean res = null;

                    Integer count = fragment.pendingCount;
                    TblLicenseInfo info = AppUtils.licenseInfo;

                    // With no license, adding is refused. Trial allows 2 rows: at count 1 a row is
                    // added, at count 2 the dialog shows. Basic allows 3 rows, and other editions
                    // have no limit.
                    if (info == null) {
                        res = false;
                    } else if (info.isTrialEdition()) {
                        res = count < 2;
                    } else if (info.isBasicEdition()) {
                        res = count < 3;
                    } else {
                        res = true;
                    }

                    if (res) {

                        ++fragment.pendingCount;

                        // markEdited runs before the row is added and notifyDataSetChanged runs
                        // after, so the list refreshes with the edited state already set.
                        fragment.ticketsAdapter.markEdited();

                        TicketConfigAndSalesCount newItem = new TicketConfigAndSalesCount();
                        fragment.ticketsAdapter.items.add(newItem);

                        fragment.ticketsAdapter.notifyDataSetChanged();

                    } else {

                        JsonMapper.showDialog(fragment.n(2132017474),
                            fragment.n(2132017469),
                            1, fragment.j(), fragment.h(), null);
                    }

                }
                break;
            }
            default:
            {
                fragment.submitTickets();
                break;
            }
        }
    }
}
