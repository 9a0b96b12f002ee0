/*
 * Applies values pushed to the ticket sales screen to LotteryTicketSalesFragment. It launches the
 * permission request, refreshes the ticket config adapter, leaves the screen when a lottery
 * arrives with status 2, and turns each UiEvent into a progress, error, warning, info, confirm or
 * option dialog, a dialog fragment or a toast. State is shared through the fragment: the lottery
 * stored in mode 2 is read later when an event asks for client info, and loadingDialog is replaced
 * or dismissed across events. Several UiEvent branches also call resetState on the view model
 * after showing their dialog or toast.
 */
package app.lottery.sales;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.callbacks.ActionAdapter;
import com.tallenix.app.callbacks.DialogResultAdapter;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.ToolbarActionAdapter;
import app.data.CallbackDispatcher;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import java.util.List;

import enums.MatrixType;
import app.events.UiEvent;
import util.JsonMapper;

/**
 * One observer shared by several sources, with mode deciding how the value is cast. Mode 0 expects
 * a permission array, 1 the lottery's ticket configs, 2 the lottery, and any other mode a UiEvent.
 */
public final class TicketSalesObserver implements Observer {
    /**
     * Fixed per instance; it must match the source this observer is attached to, since onChanged
     * casts the value on that basis.
     */
    public final int mode;
    public final LotteryTicketSalesFragment fragment;

    public TicketSalesObserver(LotteryTicketSalesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (mode) {
            case 0: {
                String[] permissions = (String[]) it;
                // A null array means nothing is requested, so permissionMessages is not cleared
                // and the launcher does not run.
                if (permissions == null) {
                    return;
                }

                TicketViewModel vm = fragment.ticketSalesViewModel;
                vm.permissionMessages.i(null);
                fragment.clientInfoLauncher.a(permissions);
                break;
            }

            case 1: {
                List<TblTicketConfig> ticketSoldItems = (List<TblTicketConfig>) it;

                // A non-null list replaces the adapter's configs, redraws it and sets checked to
                // false. A null list keeps the old configs and only sets checked to true.
                // binding.p() runs in both cases.
                if (ticketSoldItems != null) {
                    fragment.binding.setChecked(false);
                    fragment.salesAdapter.tickets = ticketSoldItems;
                    fragment.salesAdapter.notifyDataSetChanged();
                } else {
                    fragment.binding.setChecked(true);
                }
                fragment.binding.p();
                break;
            }

            case 2: {
                final TblLottery lottery = (TblLottery) it;
                // The lottery is stored first, because the client-info branch below reads its
                // sales parameters from fr.lottery.
                fragment.lottery = lottery;

                if (lottery.getIntStatus() == 2) {
                    Toast.makeText(fragment.h().getApplicationContext(), 2132017162, Toast.LENGTH_LONG).show();
                    ((MainActivity) fragment.R()).navigateUp();
                }
                break;
            }

            default: {
                LotteryTicketSalesFragment fr = fragment;
                UiEvent ev = (UiEvent) it;

                // Any exception while handling an event, including a failed cast of the
                // dispatcher's fields, is caught below. The loading dialog is then dismissed and
                // an error dialog shows the message prefixed with OnPrintStateChanged().
                try {
                    int state = ev.type;
                    CallbackDispatcher dispatcher = ev.dispatcher;

                    // The event type is mapped through MatrixType.ordinal before a branch is
                    // chosen; any unlisted result does nothing.
                    switch (MatrixType.ordinal(state)) {
                        case 1:
                            // The current loadingDialog is passed in and the returned one replaces
                            // it, which later branches then close through dismissLoadingDialog.
                            fr.loadingDialog = JsonMapper.showProgressDialog(
                                    fr.loadingDialog,
                                    ev.title,
                                    ev.subtitle,
                                    ev.getMessage(fr.j()),
                                    fr.j()
                            );
                            return;

                        case 2:
                            fr.dismissLoadingDialog();
                            return;

                        // Branches 3, 4, 5, 7, 8, 9 and 10 dismiss the loading dialog before their
                        // own dialog opens; branches 6, 11 and 12 leave it as it is.
                        case 3:
                            fr.dismissLoadingDialog();
                            JsonMapper.showErrorDialog(
                                    ev.getTitle(fr.j()),
                                    ev.getMessage(fr.j()),
                                    fr.j(),
                                    new DialogResultAdapter(9, fr)
                            );
                            return;

                        case 4: {
                            fr.dismissLoadingDialog();

                            // The first format argument, if any, fills the message template
                            Object[] args = (Object[]) dispatcher.delegate;
                            // dispatcher.delegate must be an Object[] whose first element, if
                            // present, is a String. For example, {"3"} with a message of "%s
                            // tickets" gives "3 tickets", and an empty array formats with an empty
                            // string.
                            String arg0 = (args.length > 0) ? (String) args[0] : "";
                            String rawMessage = ev.getMessage(fr.j());
                            String formatted = String.format(rawMessage, arg0);

                            JsonMapper.showWarningDialog(
                                    ev.getTitle(fr.j()),
                                    formatted,
                                    fr.j(),
                                    new ToolbarActionAdapter(10, fr)
                            );
                            // This branch uses break rather than return, which reaches the same
                            // end of onChanged.
                            break;
                        }

                        case 5:
                            fr.dismissLoadingDialog();
                            JsonMapper.showInfoDialog(
                                    ev.getTitle(fr.j()),
                                    ev.getMessage(fr.j()),
                                    fr.j(),
                                    new MultiCallbackAdapter(10, fr)
                            );
                            return;

                        case 6: {
                            // Both flags come from the lottery stored in mode 2, so a null
                            // fr.lottery here throws and ends in the error dialog.
                            boolean askName  = fr.lottery.getParam().getSales().getBolAskForClientName();
                            boolean askPhone = fr.lottery.getParam().getSales().getBolAskForClientPhone();

                            ClientInfoDialog dialog = new ClientInfoDialog();

                            Bundle args = new Bundle();
                            args.putBoolean("ARG_ASK_CLIENT_NAME", askName);
                            args.putBoolean("ARG_ASK_CLIENT_PHONE", askPhone);
                            dialog.W(args);

                            dialog.d0(fr.getParentFragmentManager(), "client_info_dlg");
                            fr.ticketSalesViewModel.resetState();
                            return;
                        }

                        case 7:
                            fr.dismissLoadingDialog();
                            TicketModeDialog
                                    .newInstance(-1)
                                    .d0(fr.getParentFragmentManager(), "security_code_dlg");
                            fr.ticketSalesViewModel.resetState();
                            return;

                        // Branches 8 and 9 show the same confirm dialog and differ only in the
                        // callback object that receives the result.
                        case 8:
                            fr.dismissLoadingDialog();
                            JsonMapper.showConfirmDialog(
                                    ev.getTitle(fr.j()),
                                    ev.getMessage(fr.j()),
                                    fr.j(),
                                    new ActionAdapter(10, fr)
                            );
                            return;

                        case 9:
                            fr.dismissLoadingDialog();
                            JsonMapper.showConfirmDialog(
                                    ev.getTitle(fr.j()),
                                    ev.getMessage(fr.j()),
                                    fr.j(),
                                    new LotteryRepository(10, fr)
                            );
                            return;

                        // dispatcher.owner and dispatcher.payload each go through fr.n to produce
                        // the option dialog's first two arguments.
                        case 10:
                            fr.dismissLoadingDialog();
                            // dispatcher.owner and dispatcher.payload must both be Integers
                            // here.
                            JsonMapper.showOptionDialog(
                                    fr.n((Integer) dispatcher.owner),
                                    fr.n((Integer) dispatcher.payload),
                                    1,
                                    fr.j(),
                                    fr.h(),
                                    new LotteryUiHandler(10, fr)
                            );
                            return;

                        case 11: {
                            TicketListDialog
                                    .newInstance(ev.tickets)
                                    .d0(fr.getParentFragmentManager(), "display_tickets_dlg");
                            fr.ticketSalesViewModel.resetState();
                            return;
                        }

                        // Toast.makeText with an int treats dispatcher.owner as a string resource
                        // id.
                        case 12: {
                            // dispatcher.owner must be an Integer here.
                            Toast.makeText(
                                    fr.h().getApplicationContext(),
                                    ((Integer) dispatcher.owner).intValue(),
                                    Toast.LENGTH_LONG
                            ).show();
                            fr.ticketSalesViewModel.resetState();
                            return;
                        }

                        default:
                            return;
                    }

                } catch (Exception ex) {
                    // Dismissing first means a failed event does not leave the progress dialog
                    // open behind the error.
                    fr.dismissLoadingDialog();
                    JsonMapper.showErrorDialog(
                            null,
                            "OnPrintStateChanged(): " + ex.getMessage(),
                            fr.j(),
                            null
                    );
                }
                break;
            }
        }
    }
}
