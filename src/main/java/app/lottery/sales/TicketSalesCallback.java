/*
 * Routes results back into the sales view model of LotteryTicketSalesFragment. A fragment result
 * bundle carries either the client's name and phone (mode 0) or a success flag, and each becomes a
 * SalesAction. A permission result map decides whether a pending print or a sold-ticket refresh
 * continues, or whether a message is posted instead.
 */
package app.lottery.sales;

import android.os.Bundle;

import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import java.util.Map;

import app.actions.SalesAction;
import enums.MatrixType;
import app.events.UiEvent;
import fragments.BundleResultListener;
import com.tallenix.app.result.ResultCallback;

public final class TicketSalesCallback implements BundleResultListener, ResultCallback {
    public final int                        mode;
    public final LotteryTicketSalesFragment fragment;

    public TicketSalesCallback(
            LotteryTicketSalesFragment fragment, int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBundleResult(Bundle result, String requestKey) {
        switch (this.mode) {
            case 0: {
                // Missing keys fall back to empty strings, and both values are written to the view
                // model ahead of CLIENT_INFO_OK.
                String name = result.getString("client_name", "");
                String phone = result.getString("client_phone", "");

                TicketViewModel vm = fragment.ticketSalesViewModel;
                vm.clientName = name;
                vm.clientPhone = phone;

                vm.handleAction(SalesAction.CLIENT_INFO_OK);
                break;
            }

            default: {
                // Bundle.getBoolean returns false for a missing key, so a result without the flag
                // cancels the print.
                boolean success = result.getBoolean("success");
                if (success) {
                    fragment.ticketSalesViewModel.handleAction(SalesAction.SECURITY_CODE_OK);
                } else {
                    fragment.ticketSalesViewModel.handleAction(SalesAction.CANCEL_PRINT);
                }
                break;
            }
        }
    }

    @Override
    public void onResult(Object result) {
        Map<?, ?> permissions = (Map<?, ?>) result;

        // Every grant must be true. An empty map contains no false either, so it proceeds the same
        // way.
        if (!permissions.containsValue(false)) {
            LotteryTicketSalesFragment f = this.fragment;
            // permissionState picks the follow-up: one state retries printing pendingCount,
            // another refreshes sold tickets, and any other state does nothing.
            switch (MatrixType.ordinal(f.ticketSalesViewModel.permissionState)) {
                case 0: {
                    f.ticketSalesViewModel.tryPrint(f.ticketSalesViewModel.pendingCount, true);
                    break;
                }
                case 1: {
                    f.ticketSalesViewModel.refreshSoldTickets();
                    break;
                }
            }
        } else {
            fragment.ticketSalesViewModel.messages
                    .i(new UiEvent(4, fragment.n(2132017277)));
        }
    }
}
