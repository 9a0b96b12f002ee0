/*
 * Handles two results for the ticket sales edit fragment. A bundle result whose success flag is
 * true sends SECURITY_CODE_OK to the sales view model, and any other bundle sends CANCEL_PRINT. A
 * map of boolean grants hands a type 4 permission-denied event to messages when any entry is
 * false.
 */
package app.lottery.sales;

import android.os.Bundle;

import com.tallenix.app.R;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;

import java.util.Map;

import app.actions.SalesAction;
import app.events.UiEvent;
import d.b_2;
import z0.r0_2;

public final class SecurityCodeCallback implements b_2, r0_2
{
    public final  LotteryTicketSalesEditFragment fragment;

    public SecurityCodeCallback(LotteryTicketSalesEditFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void a(Bundle res, String s) {
        // A missing success key reads as false, so such a bundle cancels the print.
        boolean success = res.getBoolean("success");
        int mode = res.getInt("mode");
        if (success) {
            this.fragment.salesViewModel.handleAction(SalesAction.SECURITY_CODE_OK);
        } else {
            this.fragment.salesViewModel.handleAction(SalesAction.CANCEL_PRINT);
        }
    }

    @Override
    public void i(Object obj) {
        Map<String, Boolean> map = (Map<String, Boolean>) obj;
        // An empty map, or one with only true values, returns without any event.
        if (!map.containsValue(Boolean.FALSE)) {
            
            return;
        }
        LotteryTicketSalesEditFragment fragment = this.fragment;
        // The denial text is taken from the string resource and carried in a type 4 UiEvent.
        fragment.salesViewModel.messages.i(new UiEvent(4, fragment.n(R.string.app_permission_denied)));
    }

}
