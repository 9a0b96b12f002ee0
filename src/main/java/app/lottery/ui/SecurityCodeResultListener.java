/*
 * Handles two results for the draw result fragment: the permission map from the launcher it
 * registers, and the bundle from the security code dialog. When every permission is granted,
 * tickets are printed with the fragment's minimum and stake amounts; a denial posts a UI event to
 * printState instead. A successful security code sends the lottery's unapproved sold tickets, as
 * JSON, to the repository on a background thread. Missing data is reported through a handler
 * message rather than thrown.
 */
package app.lottery.ui;

import android.os.Bundle;

import androidx.lifecycle.b0_2;

import util.JsonMapper;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketSoldRepository;
import com.tallenix.app.db.entity.TblLottery;
import app.events.UiEvent;
import com.tallenix.app.fragment.FragmentResultCallback;
import com.tallenix.app.result.ResultCallback;
import app.sync.DbTask;
import app.data.CallbackDispatcher;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SecurityCodeResultListener implements FragmentResultCallback, ResultCallback {
    public final DrawResultFragment fragment;

    public SecurityCodeResultListener(DrawResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // Process result
        Map bGrantedPermission = (Map) result;
        // Any single false value counts as a denial; an empty map has no false value and so goes
        // on to printing.
        boolean bNotAllGranted = bGrantedPermission.containsValue(Boolean.FALSE);
        if (!bNotAllGranted) {
            // OK, then we can complete our action
            fragment.viewModel.printTickets(fragment.minAmount, fragment.stakeAmount);
        }
        else {
            fragment.viewModel.printState.i(new UiEvent(4, fragment.getString(2132017277)));
        }
    }

    @Override
    public void onFragmentResult(Bundle bundle, String requestKey) {
        // Handle the result from the security code dialog
        if (bundle.getBoolean("success")) {
            DrawViewModel mainActivityViewModel = fragment.viewModel;
            TicketActionHandler handler = new TicketActionHandler(6, fragment);
            b0_2 mLiveDataLottery = mainActivityViewModel.lottery;
            // The lottery and the ticket list must both be present before any work starts; each
            // check reports a message and returns.
            if (mLiveDataLottery == null || mLiveDataLottery.d() == null) {
                handler.onMessage("mLotteryEntity is empty");
                return;
            }
            b0_2 mLiveDataTicketsSold = mainActivityViewModel.unapprovedTicketsSold;
            if (mLiveDataTicketsSold == null || mLiveDataTicketsSold.d() == null) {
                handler.onMessage("mLstUnapprovedTicketsSold is empty");
                return;
            }

            // An empty list is rejected as well, so no task is submitted for an empty ticket set.
            if (((List) mLiveDataTicketsSold.d()).size() == 0) {
                handler.onMessage("mLstUnapprovedTicketsSold is empty");
                return;
            }

            // Pass the unapproved tickets to the repository on a background thread
            String strJson = JsonMapper.getFormatter().format(mLiveDataTicketsSold.d());
            TicketSoldRepository mRepository = mainActivityViewModel.repository;
            String strUuid = ((TblLottery) mLiveDataLottery.d()).getStrUuid();
            CallbackDispatcher callback = new CallbackDispatcher(mainActivityViewModel,
                    strJson,
                    handler,
                    10,
                    false);
            // A new single-thread executor runs the one database task, and shutdown lets that task
            // finish while refusing further tasks.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DbTask(mRepository, strUuid, callback, 26));
            executor.shutdown();
        }
    }
}
