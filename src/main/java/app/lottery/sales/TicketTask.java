/*
 * Runs ticket group work for the sales view model on the ticketSales entry at position, and kind
 * picks the work. Kind 0 loads the group's tickets and hands them to messages in a type 12 event.
 * Kinds 1 and 3 pass a new task of kind 2 or 4 to database.v and turn any exception from that call
 * into a type 4 event. Kind 2 voids the group unless one of its tickets is a winner; kind 4 and
 * any other value restore it. Both paths set the deleted flag, change the sold-sum hit count by
 * one, log JSON snapshots from before and after through EventRepository, and send a type 13 event.
 */
package app.lottery.sales;

import androidx.lifecycle.b0_2;

import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.events.UiEvent;
import util.JsonMapper;
import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;

import java.util.ArrayList;
import java.util.List;

public final class TicketTask implements Runnable
{
    /**
     * 0 shows the group, 1 schedules a void, 2 voids, 3 schedules a restore, and any other value
     * restores.
     */
    public final int kind;
    public final TicketSalesViewModel viewModel;
    /**
     * Read with List.get, so it must lie within the ticketSales list or get throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public TicketTask(TicketSalesViewModel viewModel1, int i, int kind1) {
        this.kind = kind1;
        this.viewModel = viewModel1;
        this.position = i;
    }

    @Override
    public void run() {
        
        b0_2<UiEvent> messages;
        TicketSoldRepository ticketSoldRepo;
        b0_2<List<TicketSoldEditionAggr>> ticketSales;
        TicketSoldEditionAggr of;
        ArrayList<TblTicketSold> soldTickets;

        final int positionToUse;
        TicketSalesViewModel mViewModel;
        
        switch (this.kind) {

            // --- CASE 0: Show the tickets of the group ---
            case 0:
                positionToUse = this.position;
                mViewModel = this.viewModel;
                
                try
                {
                    ticketSales = mViewModel.ticketSales;
                    final b0_2<List<TicketSoldEditionAggr>> TicketsSoldEdition1 = mViewModel.ticketSales;
                    
                    // Both the list and its entry at position must be non-null; otherwise nothing
                    // is sent.
                    if (((ticketSales.d() != null) && (TicketsSoldEdition1.d().get(positionToUse) != null)))
                    {
                        final TicketSoldEditionAggr item = TicketsSoldEdition1.d().get(positionToUse);
                        
                        List<TblTicketSold> rows 
                                = mViewModel.ticketSoldRepo.findByLotteryAndGroup(
                                        item.getStrUuidLottery(),
                                        item.getStrTicketsGrpRefId()
                        );
                        
                        // 5. Display Result
                        if (!rows.isEmpty())
                        {
                            // Type 12 with empty text; the rows travel in the event's tickets
                            // field.
                            final UiEvent event = new UiEvent(12, "");
                            event.tickets = rows;
                            // An empty group sends nothing, so the display event only appears when
                            // there are rows to show.
                            mViewModel.messages.i(event);
                        }
                    }
                }
                catch (final Exception e)
                {
                    // Any failure, including an out-of-range position, becomes a type 4 event
                    // carrying the exception message.
                    final UiEvent event = new UiEvent(4, e.getMessage());
                    mViewModel.messages.i(event);
                }
                break;

            case 1:
                // The void itself runs as kind 2 through database.v; this branch only reports
                // exceptions thrown by that call.
                mViewModel = this.viewModel;
                positionToUse = this.position;
                
                try
                {
                    // 2. Transaction Logic
                    mViewModel.database.v(new TicketTask(mViewModel, positionToUse, 2));
                }
                catch (final Exception e)
                {
                    final UiEvent event = new UiEvent(4, e.getMessage());
                    mViewModel.messages.i(event);
                }

                break;

            case 2: {
                mViewModel = this.viewModel;

                messages = mViewModel.messages;
                ticketSoldRepo = mViewModel.ticketSoldRepo;
                final TicketSalesDelegate ticketRepo = mViewModel.ticketRepo;
                ticketSales = mViewModel.ticketSales;

                // Unlike kinds 0, 1 and 3, this branch has no try block, so an exception leaves
                // run.
                if (ticketSales.d() != null && ((List<TicketSoldEditionAggr>) ticketSales.d()).get(this.position) != null)
                {
                    of = ((List<TicketSoldEditionAggr>) ticketSales.d()).get(this.position);

                    soldTickets =
                            ticketSoldRepo.findByLotteryAndGroup(
                                of.getStrUuidLottery(),
                                of.getStrTicketsGrpRefId()
                    );

                    // If no tickets were found, stop here.
                    if (soldTickets.isEmpty())
                    {
                        break;
                    }

                    // 1. Single Pass: Check for winning tickets and fail fast.
                    boolean hasWinningTicket = false;
                    // One winning ticket blocks voiding the whole group, and the check runs before
                    // any data is changed.
                    for (final TblTicketSold ticket : soldTickets)
                    {
                        if (ticket.getBolWinningTicket())
                        {
                            hasWinningTicket = true;
                            break; // Stop scanning immediately
                        }
                    }

                    if (hasWinningTicket)
                    {
                        // The error goes out as a string resource id inside a CallbackDispatcher
                        // rather than as plain text.
                        messages.i(new UiEvent(4, new CallbackDispatcher(null, R.string.app_ticket_rewarded_error, new Object[0], 18), null));
                        break;
                    }

                    // 2. GRAB BEFORE STATE (JSON)
                    String jsonBefore = JsonMapper.getMapper().e(soldTickets);

                    // 3. UPDATE TICKET STATUS
                    ticketSoldRepo.updateDeleted(
                            of.getStrUuidLottery(),
                            of.getStrTicketsGrpRefId(),
                            true
                    );

                    // 4. SALES SUMMARY ADJUSTMENT
                    TblTicketSoldSum soldSum = ticketRepo.findSoldSum(of.getStrUuidLottery(), soldTickets.get(0).getStrUuidTicketConfig());

                    // The summary row is looked up by lottery and by the first ticket's config
                    // uuid, and a missing row leaves nothing to decrement.
                    if (soldSum != null)
                    {
                        // Voiding one group changes the hit count by one, however many tickets the
                        // group holds. For example, 3 hits are saved as 2, while 1 hit or fewer
                        // deletes the row, so this path never stores a count of zero.
                        if (soldSum.getIntNbrOfHits() <= 1)
                        {
                            // If count is 1 or less, delete the summary record entirely
                            ticketRepo.deleteSoldSumByUuid(soldSum.getStrUuid());
                        }
                        else
                        {
                            // If count > 1, decrement and save.
                            soldSum.setIntNbrOfHits(soldSum.getIntNbrOfHits() - 1);
                            ticketRepo.updateSoldSum(soldSum);
                        }
                    }

                    // 5. LOGICAL DELETE FLAG (Local Object Modification)
                    // Flip the deleted flag for all retrieved tickets.
                    for (TblTicketSold ticket : soldTickets)
                    {
                        // The database rows were already changed by updateDeleted, and flipping
                        // these copies in memory makes jsonAfter match that stored state.
                        ticket.setBolDeleted(true);
                    }

                    // 6. GRAB AFTER STATE (JSON) & REPORT SUCCESS
                    String jsonAfter = JsonMapper.getMapper().e(soldTickets);
                    // The lottery's name is logged as the last argument of the transaction.
                    String strShopName = mViewModel.lottery.getStrName();

                    
                    // Log the void transaction:
                    EventRepository.getInstance().postNewTransaction(
                            "UPDATE",
                            "VOID_TICKET",
                            "TICKETS_SOLD",
                            jsonBefore,
                            jsonAfter,
                            strShopName
                    );

                    // Type 13 reports success with the group-deleted resource.
                    messages.i(new UiEvent(13, new CallbackDispatcher(null, R.string.pdf_ticket_group_deleted, new Object[0], 18), null));
                }
                break;
            }

            case 3:
                mViewModel = this.viewModel;
                positionToUse = this.position;
                
                try
                {
                    // The restore runs as kind 4 through database.v; only exceptions from that
                    // call are reported here.
                    mViewModel.database.v(new TicketTask(mViewModel, positionToUse, 4));
                }
                catch (Exception e)
                {
                    final UiEvent event = new UiEvent(4, e.getMessage());
                    mViewModel.messages.i(event);
                }

                break;

            default: {
                mViewModel = this.viewModel;
                ticketSoldRepo = mViewModel.ticketSoldRepo;

                final TicketSalesDelegate ticketRepo = mViewModel.ticketRepo;
                ticketSales = mViewModel.ticketSales;

                // Restoring has no winning-ticket check, and as in kind 2 no try block surrounds
                // the work.
                if (ticketSales.d() != null && ((List<TicketSoldEditionAggr>) ticketSales.d()).get(this.position) != null) {
                    of = ((List<TicketSoldEditionAggr>) ticketSales.d()).get(this.position);

                    soldTickets = ticketSoldRepo.findByLotteryAndGroup(of.getStrUuidLottery(), of.getStrTicketsGrpRefId());

                    // Safety check: stop if no tickets were found.
                    if (soldTickets.isEmpty()) {
                        break;
                    }

                    // 2. GRAB BEFORE STATE (JSON)
                    String jsonBefore = JsonMapper.getMapper().e(soldTickets);

                    // 3. UPDATE TICKET STATUS
                    ticketSoldRepo.updateDeleted(
                            of.getStrUuidLottery(),
                            of.getStrTicketsGrpRefId(),
                            false
                    );

                    // 4. SALES SUMMARY ADJUSTMENT (RESTORE)
                    TblTicketSoldSum soldSum = ticketRepo.findSoldSum(of.getStrUuidLottery(), soldTickets.get(0).getStrUuidTicketConfig());

                    // For example, 2 hits become 3. With no row, a new one is saved with a count
                    // of 1, the first ticket's config and its sale date, and null as the first
                    // argument.
                    if (soldSum != null) {
                        soldSum.setIntNbrOfHits(soldSum.getIntNbrOfHits() + 1);
                        ticketRepo.updateSoldSum(soldSum);
                    } else {
                        ticketRepo.saveSoldSum(new TblTicketSoldSum(
                                null,
                                of.getStrUuidLottery(),
                                soldTickets.get(0).getStrUuidTicketConfig(),
                                1,
                                soldTickets.get(0).getDtDateSoldUtc()
                       ));
                    }

                    // 5. LOGICAL DELETE FLAG (Set to false)
                    for (TblTicketSold ticket : soldTickets) {
                        // The copies in memory are changed to match the database so that jsonAfter
                        // shows the restored state.
                        ticket.setBolDeleted(false);
                    }

                    // 6. GRAB AFTER STATE (JSON)
                    String jsonAfter = JsonMapper.getMapper().e(soldTickets);
                    String strShopName = mViewModel.lottery.getStrName();
                    
                    // Log the RESTORE transaction
                    EventRepository.getInstance().postNewTransaction(
                            "UPDATE",
                            "REACTIVATE_TICKET",
                            "TICKETS_SOLD",
                            jsonBefore,
                            jsonAfter,
                            strShopName
                    );

                    UiEvent event = new UiEvent(13, new CallbackDispatcher(null, R.string.pdf_ticket_group_restored, new Object[0], 18), null);
                    // Type 13 reports the restore with the group-restored resource.
                    viewModel.messages.i(event);
                    }
            }
        }
    }
}
