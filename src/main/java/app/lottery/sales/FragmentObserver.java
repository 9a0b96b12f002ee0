/*
 * Observes updates for the ticket sales edit fragment, and kind picks the branch. Kind 0 takes a
 * string array, hands null to statusEvents and passes the array to the security code launcher.
 * Kind 1 takes the action list and updates the actions adapter: the first list is reported as an
 * insertion, and later lists as a computed diff. Any other kind takes a UiEvent and maps its type
 * through MatrixType.toIndex to a progress dialog, a dismissal, a message dialog, a child dialog
 * or a toast. An exception during that handling closes the loading dialog and shows an alert with
 * the exception message.
 */
package app.lottery.sales;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import event.SelectableAdapter;
import app.callbacks.ActionAdapter;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.data.CallbackDispatcher;
import app.events.UiEvent;
import enums.MatrixType;
import app.ui.adapter.ListDiffCallback;
import util.JsonMapper;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;

import n1.l_2;
import n1.p_2;

import java.util.List;

public final class FragmentObserver implements Observer
{
    /**
     * 0 expects String arrays, 1 expects action lists, and any other value expects UiEvent
     * objects; a wrong type fails the cast in onChanged.
     */
    public final int kind;
    public final  LotteryTicketSalesEditFragment fragment;

    public FragmentObserver(LotteryTicketSalesEditFragment fragment1, int i) {
        this.kind = i;
        this.fragment = fragment1;
    }

    @Override
    public void onChanged(Object obj)
    {
        switch (kind)
        {
            case 0:
                String[] messages = (String[]) obj;

                // A null array is skipped, so neither statusEvents nor the launcher is touched.
                if (messages != null)
                {
                    LotteryTicketSalesEditFragment fragment = this.fragment;
                    fragment.salesViewModel.statusEvents.i(null);
                    fragment.securityCodeLauncher.a(messages);
                }
                break;
            
            case 1:
                List actions = (List) obj;
                LotteryTicketSalesEditFragment fragment = this.fragment;
                
                // Update adapter items
                SelectableAdapter adapter = fragment.actionsAdapter;
                
                // With no previous list there is nothing to diff against, so every item is
                // reported as inserted starting at 0.
                if (adapter.items == null)
                {
                    adapter.items = actions;
                    adapter.notifyItemRangeInserted(0, actions.size());
                }
                else
                {
                    // Diff calculation
                    l_2 diff = p_2.c(new ListDiffCallback(adapter, actions, 3));

                    // The diff is built from the adapter and the new list before items is
                    // replaced, and is dispatched to the adapter only after the swap.
                    adapter.items = actions;
                    
                    // Dispatch update
                    diff.a(adapter);
                }

                fragment.binding.p();
                break;
            
            default:
                LotteryTicketSalesEditFragment fragment1 = this.fragment;
                UiEvent event = (UiEvent) obj;

                try
                {
                    int state = event.type;
                    CallbackDispatcher callback = event.dispatcher;
                    
                    // The switch runs on the index from MatrixType.toIndex, not on the raw type.
                    switch (MatrixType.toIndex(state)) {
                        case 1:
                            // The current loadingDialog is passed in and the returned dialog
                            // replaces it, so the field always holds the latest progress dialog.
                            fragment1.loadingDialog = JsonMapper.showProgressDialog(
                                    fragment1.loadingDialog,
                                    event.title,
                                    event.subtitle,
                                    event.getMessage(fragment1.j()),
                                    fragment1.j()
                            );
                            break;
        
                        case 2:
                            // Index 2 only closes the loading dialog and opens nothing new.
                            fragment1.dismissLoadingDialog();
                            break;
                            
                        case 8:
                            // Like the other dialog cases, this closes the spinner before the
                            // confirm dialog is shown, so the two never overlap.
                            fragment1.dismissLoadingDialog();

                            JsonMapper.showConfirmDialog(
                                    event.getTitle(fragment1.j()),
                                    event.getMessage(fragment1.j()),
                                    fragment1.j(),
                                    new TicketSoldRepository(9, fragment1)
                            );
                            break;

                        case 3:
                            fragment1.dismissLoadingDialog();

                            JsonMapper.showAlertDialog(
                                    event.getTitle(fragment1.j()),
                                    event.getMessage(fragment1.j()),
                                    fragment1.j(),
                                    new ActionAdapter(9, fragment1)
                            );

                            break;
                        
                        case 4:
                            fragment1.dismissLoadingDialog();
                            
                            String innerMsgId = "";
                            
                            // delegate must be an Object[]. Its first element, when present, is
                            // the single argument to String.format; for a message "Ticket %s" and
                            // args {"A7"} the text becomes "Ticket A7", and with an empty array
                            // the placeholder gets "".
                            Object[] args = (Object[]) callback.delegate;
                            
                            if (args.length > 0)
                            {
                                innerMsgId = (String) args[0];
                            }

                            JsonMapper.showNoticeDialog(
                                    event.getTitle(fragment1.j()),
                                    String.format(event.getMessage(fragment1.j()), innerMsgId),
                                    fragment1.j(),
                                    new TicketPresenter(9, fragment1)
                            );
                            break;
                        
                        case 5:
                            fragment1.dismissLoadingDialog();

                            JsonMapper.showWarningDialog(
                                    event.getTitle(fragment1.j()),
                                    event.getMessage(fragment1.j()),
                                    fragment1.j(),
                                    new TicketActionHandler(8, fragment1)
                            );
                            break;

                        case 7:
                            fragment1.dismissLoadingDialog();
                            // Opens a TicketModeDialog with -1 under the tag security_code_dlg,
                            // then clears the pending message.
                            TicketModeDialog.newInstance(-1).d0(fragment1.getParentFragmentManager(), "security_code_dlg");
                            fragment1.salesViewModel.clearMessage();
                            break;

                        case 9:
                            // Ensure the loading spinner dismisses
                            fragment1.dismissLoadingDialog();

                            JsonMapper.showConfirmDialog(
                                    event.getTitle(fragment1.j()),
                                    event.getMessage(fragment1.j()),
                                    fragment1.j(),
                                    new TicketSalesDelegate(9, fragment1)
                            );
                            break;

                        case 10:
                            fragment1.dismissLoadingDialog();
                            
                            // owner and payload must be Integers here; a null unboxes with a
                            // NullPointerException, which the catch below reports.
                            JsonMapper.showOptionsDialog(
                                    fragment1.n((Integer) callback.owner),
                                    fragment1.n((Integer) callback.payload),
                                    1,
                                    fragment1.j(),
                                    fragment1.h(),
                                    new FragmentTaskHandler(9, fragment1)
                            );
                            break;
                            
                        case 11:
                            // Index 11 shows the event's tickets in a TicketListDialog and leaves
                            // the loading dialog as it is.
                            TicketListDialog.newInstance(event.tickets).d0(fragment1.getParentFragmentManager(), "display_tickets_dlg");
                            fragment1.salesViewModel.clearMessage();
                            break;
                        case 12:
                            
                            // Because owner is an Integer, not a CharSequence, the int overload of
                            // Toast.makeText is chosen, and the value is treated as a string
                            // resource id.
                            Toast.makeText(
                                    fragment1.h().getApplicationContext(),
                                    ((Integer) callback.owner),
                                    Toast.LENGTH_LONG
                            ).show();
                            
                            fragment1.salesViewModel.clearMessage();
                            
                            break;
                        
                        // Indices without a case, such as 0 or 6, are ignored.
                        default:
                            break;
                    }
                }
                catch (Exception e) {
                    // Any failure, such as a wrong delegate type or a null owner, closes the
                    // spinner and shows an alert with no title and no listener.
                    fragment1.dismissLoadingDialog();

                    JsonMapper.showAlertDialog(
                            null,
                            "OnPrintStateChanged(): " + e.getMessage(),
                            fragment1.j(),
                            null
                    );
                }
        }

    }
}
