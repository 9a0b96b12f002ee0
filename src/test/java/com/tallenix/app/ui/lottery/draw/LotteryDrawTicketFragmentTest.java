/*
 * Robolectric tests of the draw screen against a backend that runs once for the whole class
 * through DrawFixture. Each test seeds its own fixture and starts it. It then opens a draw from
 * the results tab with openDraw and, in two tests, runs it with drawWinner. Results are checked in
 * the TblDraw and TblTicketSold rows and in the count of posted transactions of each type. Every
 * wait polls through DrawFixture.waitFor rather than sleeping.
 */
package com.tallenix.app.ui.lottery.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.databinding.DrawDetailBindingBase;
import app.lottery.ui.DrawResultFragment;

import com.tallenix.app.DrawFixture;

import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** The draw screen: a winner drawn at random among the valid tickets, the claim details. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDrawTicketFragmentTest {

    /**
     * Runs once before any test of the class, so every fixture in the class shares one running
     * backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        DrawFixture.startBackend();
    }

    /**
     * Runs once after the last test of the class.
     */
    @AfterClass
    public static void stopBackend() {
        DrawFixture.stopBackend();
    }

    /** From the results tab, the draw's row opens the draw screen of that draw. */
    public static LotteryDrawTicketFragment openDraw(DrawFixture f, int position) {
        // Opens the lottery's tab at index 1 of the given event, the tab that lists its draws.
        f.activity.openLotteryTab(f.lottery.getStrUuid(), 1, f.event.getStrUuid());
        // Waits for the adapter to hold one row per seeded draw, so getView below cannot ask for a
        // position the list does not have yet.
        DrawFixture.waitFor(() -> f.find(DrawResultFragment.class) != null
                && f.find(DrawResultFragment.class).adapter.getCount() == f.draws.size());
        // Looked up again because the lambda's lookup is not kept.
        DrawResultFragment results = f.find(DrawResultFragment.class);
        // The row the list shows for that draw.
        View row = results.adapter.getView(position, null, results.binding.listView);
        ((DrawDetailBindingBase) row.getTag()).submitButton.performClick();
        // Waits for the view model to load the draw, so callers can read its binding and drawUuid
        // straight away.
        DrawFixture.waitFor(() -> f.find(LotteryDrawTicketFragment.class) != null
                && f.find(LotteryDrawTicketFragment.class).viewModel.draw.getValue() != null);
        return f.find(LotteryDrawTicketFragment.class);
    }

    /** The draw button runs the draw; the animation ends after 5.8 s. */
    public static void drawWinner(DrawFixture f, LotteryDrawTicketFragment screen, String drawUuid) {
        // The button must be visible and labelled "Draw" before it is clicked.
        assertEquals(View.VISIBLE, screen.binding.submitButton.getVisibility());
        assertEquals("Draw", screen.binding.submitButton.getText().toString());
        screen.binding.submitButton.performClick();
        // The end of the draw shows in the database: the draw's row gets a non-empty winner ticket
        // number.
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND strWinnerTicketNo <> ''", drawUuid) == 1);
        // Advances the main looper 6 s, past the 5.8 s animation, so the screen shows its state
        // after the draw.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void drawsTwoDistinctWinners() {
        DrawFixture f = new DrawFixture().seed(2, 3, 1);
        f.start();
        Set<String> winners = new HashSet<>();
        // Each pass opens draw i, draws it and navigates up, so the next openDraw starts again
        // from the results tab.
        for (int i = 0; i < 2; i++) {
            String drawUuid = f.draws.get(i).getStrUuid();
            LotteryDrawTicketFragment screen = openDraw(f, i);
            // Shows that the row at position i opens f.draws.get(i), so the list keeps the order
            // of the seeded draws.
            assertEquals(drawUuid, screen.drawUuid);
            drawWinner(f, screen, drawUuid);
            f.activity.navigateUp();
            // Lets the back navigation finish before the next openDraw looks for fragments.
            DrawFixture.idle();
        }
        for (int i = 0; i < 2; i++) {
            String ticketNo = f.stringValue("SELECT strWinnerTicketNo FROM TblDraw WHERE strUuid = ?", f.draws.get(i).getStrUuid());
            // A live (not deleted) ticket of this lottery, now flagged as winning, still of the device that sold it.
            assertEquals(1, f.count("SELECT COUNT(*) FROM TblTicketSold WHERE strFormattedTicketNo = ? AND strUuidLottery = ?"
                    + " AND bolDeleted = 0 AND bolWinningTicket = 1 AND strDeviceId = 'dev'", ticketNo, f.lottery.getStrUuid()));
            // Duplicates collapse in the set, so a size of 2 below means the two draws picked
            // different tickets.
            winners.add(ticketNo);
        }
        assertEquals(2, winners.size());
        // Polled instead of asserted, because the count may still be rising when the loop ends.
        DrawFixture.waitFor(() -> f.transactions("DRAW_TICKET") == 2);
    }

    @Test
    public void recordsTheClaimOfTheWinner() {
        DrawFixture f = new DrawFixture().seed(1, 2, 0);
        f.start();
        String drawUuid = f.draws.get(0).getStrUuid();
        LotteryDrawTicketFragment screen = openDraw(f, 0);
        drawWinner(f, screen, drawUuid);
        // The winner is shown; the winner claims the prize and leaves a name and a phone.
        DrawFixture.waitFor(() -> screen.binding.checkBox.isShown());
        // Ticking the box brings up the name and phone inputs that the next wait expects.
        screen.binding.checkBox.performClick();
        DrawFixture.waitFor(() -> screen.binding.ticketNoEdit.isShown() && screen.binding.phoneEdit.isShown());
        // The check below expects this text in strWinnerName and the phone in strWinnerPhone.
        screen.binding.ticketNoEdit.setText("Ann Winner");
        screen.binding.phoneEdit.setText("555-0101");
        // The binding shows the save button on a later frame.
        DrawFixture.waitFor(() -> screen.binding.cancelButton.isShown());
        // This click stores the claim, as the database check below shows.
        screen.binding.cancelButton.performClick();

        // Besides the name and phone, bolUnclaimedTicket must now be 0.
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND bolUnclaimedTicket = 0"
                + " AND strWinnerName = 'Ann Winner' AND strWinnerPhone = '555-0101'", drawUuid) == 1);
        DrawFixture.waitFor(() -> f.transactions("CLAIM_INFO") == 1);
    }

    @Test
    public void noValidTicketDrawsNobody() {
        // Every ticket sold was cancelled: none can win.
        DrawFixture f = new DrawFixture().seed(1, 0, 2);
        f.start();
        String drawUuid = f.draws.get(0).getStrUuid();
        LotteryDrawTicketFragment screen = openDraw(f, 0);
        // Clicked directly rather than through drawWinner, whose wait for a winner row would never
        // end here.
        screen.binding.submitButton.performClick();
        DrawFixture.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No valid ticket to draw.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Neither a winner on the draw row nor a DRAW_TICKET transaction is recorded.
        assertEquals(0, f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND strWinnerTicketNo <> ''", drawUuid));
        assertEquals(0, f.transactions("DRAW_TICKET"));
    }
}
