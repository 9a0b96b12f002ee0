/*
 * Relays a print job's callbacks to the TicketViewModel: statuses, errors, messages and
 * confirmations are published as UiEvents on host.messages, and permission requests go to
 * host.permissionMessages. On success it continues with barrel-ticket printing or posts a kind-3
 * event with empty text. On cancel it restarts the ticket print flow unless this is a reprint.
 */
package app.lottery.sales;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;

import app.events.UiEvent;
import app.print.PrintListener;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class PrintCallback implements PrintListener {
    public final TicketViewModel host;
    public final TblLottery lottery;
    public final ArrayList ticketList;
    public final TblEvent event;
    public final TblLicenseInfo licenseInfo;
    public final Double orderId;
    public final Boolean reprint;

    public PrintCallback(TicketViewModel host, TblLottery lottery, ArrayList ticketList, TblEvent event, TblLicenseInfo licenseInfo, Double orderId, Boolean reprint) {
        this.host = host;
        this.lottery = lottery;
        this.ticketList = ticketList;
        this.event = event;
        this.licenseInfo = licenseInfo;
        this.orderId = orderId;
        this.reprint = reprint;
    }

    @Override
    public final void onPrinted() {
        TblLottery lottery = this.lottery;
        // Barrel tickets are printed only when both print flags are true; if either is false, the
        // kind-3 event is posted instead.
        if (lottery.getParam().getPrint().getBolBarrelTicketEnabled() && lottery.getParam().getPrint().getBolPrintBarrelTicket()) {
            // Unboxing throws a NullPointerException when reprint is null; the same holds in
            // onCancel.
            boolean booleanValue = reprint;
            host.printBarrelTickets(this.ticketList, this.event, this.lottery, this.licenseInfo, this.orderId, booleanValue, false);
            return;
        }
        host.messages.i(new UiEvent(3, ""));
    }

    @Override
    public final void onError(UiEvent uiEvent) {
        host.messages.i(uiEvent);
    }

    @Override
    public final void onStatus(UiEvent uiEvent) {
        host.messages.i(uiEvent);
    }

    @Override
    public final void onPermissionsRequired(String[] strArr) {
        host.permissionMessages.i(strArr);
    }

    @Override
    public final void onConfirm(UiEvent uiEvent, Consumer consumer) {
        TicketViewModel host = this.host;
        // The consumer is stored on the host before the event is published, so it is already set
        // when the event is handled.
        host.onResult = consumer;
        host.messages.i(uiEvent);
    }

    @Override
    public final void onMessage(UiEvent uiEvent) {
        host.messages.i(uiEvent);
    }

    @Override
    public final void onCancel() {
        if (reprint) {
            return;
        }
        host.printTicketFlow(true, true, true, false);
    }
}
