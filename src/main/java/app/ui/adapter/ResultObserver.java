/*
 * Applies ConfigHolder results to the owning EventFragment, with the action picked by kind. Kind 0
 * passes a non-null string array to permissionLauncher, and kind 1 does nothing. Kind 2 gives one
 * list to both soldAdapter and drawAdapter, and kind 3 or any higher kind gives it to
 * ticketAdapter. In the list cases a non-null list clears loaded, sets up the list view through
 * JsonMapper.setupList and calls refreshSummaries, while a null list sets loaded to true.
 */
package app.ui.adapter;

import androidx.lifecycle.Observer;

import util.JsonMapper;

import java.util.List;

public final class ResultObserver implements Observer {

    public final int kind;
    public final EventFragment owner;

    public ResultObserver(EventFragment eventFragment, int kind) {
        this.kind = kind;
        this.owner = eventFragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                String[] gotResultArr = (String[]) it;
                if (gotResultArr != null) {
                    EventFragment eventFragment = this.owner;
                    // permissionsLiveData is given null before the launch; a null arriving here is
                    // skipped by the check above.
                    eventFragment.viewModel.permissionsLiveData.i(null);
                    eventFragment.permissionLauncher.a(gotResultArr);
                    return;
                }
                return;
            case 1:
                // event updates need no action here
                return;
            case 2:
                List list = (List) it;
                EventFragment eventFragment2 = this.owner;
                if (list != null) {
                    eventFragment2.binding.setLoaded(false);
                    // Both adapters receive the same list object, and with viewType 2 and 1 both
                    // read its rows as TicketSoldByLotteryAggr.
                    eventFragment2.soldAdapter.items = list;
                    JsonMapper.setupList(eventFragment2.binding.detailList);
                    eventFragment2.drawAdapter.items = list;
                    JsonMapper.setupList(eventFragment2.binding.historyList);
                    eventFragment2.viewModel.refreshSummaries();
                } else {
                    eventFragment2.binding.setLoaded(true);
                }
                eventFragment2.binding.p();
                return;
            default:
                List list3 = (List) it;
                EventFragment eventFragment3 = this.owner;
                if (list3 != null) {
                    eventFragment3.binding.setLoaded(false);
                    eventFragment3.ticketAdapter.items = list3;
                    JsonMapper.setupList(eventFragment3.binding.mainList);
                    eventFragment3.viewModel.refreshSummaries();
                } else {
                    eventFragment3.binding.setLoaded(true);
                }
                eventFragment3.binding.p();
                return;
        }
    }
}
