/*
 * Robolectric tests of a lottery's draw results tab, run against a backend that DrawFixture starts
 * once for the class. Each test seeds and starts its own fixture, then opens the tab through
 * openResults, which polls until the fragment and its data are loaded. enterSecurityCode drives
 * the approval dialog, idling the main looper after each step. Outcomes are checked on the
 * screen's views, through SQL counts on the fixture's database and through the transactions the
 * fixture records.
 */
package app.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.lottery.sales.TicketModeDialog;
import app.printing.PrinterManagerTest;

import com.tallenix.app.DrawFixture;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragmentTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The draw results tab of a lottery: the unapproved-ticket notice, the approval, the printed results. */
@RunWith(RobolectricTestRunner.class)
public class DrawResultFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        // One backend serves every test in the class; each test seeds its own fixture against it.
        DrawFixture.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Pairs with backend(), so the server does not outlive this class.
        DrawFixture.stopBackend();
    }

    private static DrawResultFragment openResults(DrawFixture f) {
        // Opens tab 1 of the fixture's lottery within its event.
        f.activity.openLotteryTab(f.lottery.getStrUuid(), 1, f.event.getStrUuid());
        // The fragment exists before its data arrives, so this also waits for both ticketsSold and
        // lottery to be set before any view is read.
        DrawFixture.waitFor(() -> f.find(DrawResultFragment.class) != null
                && f.find(DrawResultFragment.class).ticketsSold != null && f.find(DrawResultFragment.class).lottery != null);
        return f.find(DrawResultFragment.class);
    }

    /** The approve link asks for the security code; the code is typed and confirmed. */
    private static void enterSecurityCode(DrawResultFragment results, String code) {
        // The action button opens the security code dialog; the idle that follows lets that
        // fragment transaction commit, so findFragmentByTag can find the dialog.
        results.binding.actionButton.performClick();
        DrawFixture.idle();
        TicketModeDialog dialog = (TicketModeDialog) results.getParentFragmentManager().findFragmentByTag("security_code_dlg");
        assertNotNull(dialog);
        View view = dialog.getView();
        ((EditText) view.findViewById(com.tallenix.app.R.id.pwd)).setText(code);
        ((Button) view.findViewById(com.tallenix.app.R.id.ok)).performClick();
        // Runs the confirm click's main-thread work; database writes may land later, so callers
        // wait on them.
        DrawFixture.idle();
    }

    @Test
    public void approvesTicketsWithTheSecurityCode() {
        // Seeded with two tickets waiting for approval, as the notice below asserts.
        DrawFixture f = new DrawFixture().seed(2, 3, 2);
        f.start();
        DrawResultFragment results = openResults(f);
        assertEquals(View.VISIBLE, results.binding.contentLayout.getVisibility());
        assertEquals("2 tickets waiting for approval", results.binding.nameView.getText().toString());
        assertEquals("Approve them with the security code before the draw.", results.binding.valueView.getText().toString());
        assertEquals("Approve tickets", results.binding.actionButton.getText().toString());

        enterSecurityCode(results, DrawFixture.SECURITY_CODE);

        // Both conditions must hold: the two waiting tickets acknowledged, and exactly one
        // APPROVE_TICKETS transaction recorded.
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblTicketSold WHERE bolDeletedAck = 1") == 2
                && f.transactions("APPROVE_TICKETS") == 1);
        // Once nothing waits for approval, the notice hides and the print button and totals show
        // instead.
        DrawFixture.waitFor(() -> results.binding.contentLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, results.binding.fab.getVisibility());
        assertTrue(results.binding.totalView.isShown() && !results.binding.actionButton.isShown());
        assertTrue(com.tallenix.app.ui.event.LicensedStart.texts(results.binding.root).containsAll(
                java.util.Arrays.asList("Total sales", "Total fees", "Sales after fees")));
        // Only the two waiting rows changed; the three other sold rows stay unacknowledged.
        assertEquals(3, f.count("SELECT COUNT(*) FROM TblTicketSold WHERE bolDeletedAck = 0"));
        assertTrue(results.adapter.getCount() == 2);

        // The amount to win of the first draw, typed in its row and confirmed
        app.databinding.DrawDetailBindingBase row = (app.databinding.DrawDetailBindingBase)
                results.adapter.getView(0, null, results.binding.listView).getTag();
        // Clicking the row opens its amount for editing, and clicking another view of the row
        // confirms what was typed.
        row.noteRow.performClick();
        row.amountEdit.setText("55");
        row.phoneLabel.performClick();
        // The amount counts as saved only when the first draw's row holds 55 and one AMOUNT_TO_WIN
        // transaction is recorded.
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND dblEditableAmountToWin = 55",
                f.draws.get(0).getStrUuid()) == 1 && f.transactions("AMOUNT_TO_WIN") == 1);
    }

    @Test
    public void wrongCodeApprovesNothing() {
        DrawFixture f = new DrawFixture().seed(1, 2, 1);
        f.start();
        DrawResultFragment results = openResults(f);
        assertEquals("1 ticket waiting for approval", results.binding.nameView.getText().toString());
        assertEquals("Approve it with the security code before the draw.", results.binding.valueView.getText().toString());
        // While a ticket waits for approval, the print button stays hidden.
        assertEquals(View.GONE, results.binding.fab.getVisibility());

        // A code other than the fixture's is refused: the dialog's result is a toast, not a write.
        enterSecurityCode(results, "0000");
        assertEquals(ShadowToast.getTextOfLatestToast(), results.getString(com.tallenix.app.R.string.app_wrong_passcode));
        // The waiting ticket keeps bolDeleted = 1 without acknowledgement, and no transaction is
        // recorded.
        assertEquals(1, f.count("SELECT COUNT(*) FROM TblTicketSold WHERE bolDeleted = 1 AND bolDeletedAck = 0"));
        assertEquals(0, f.transactions("APPROVE_TICKETS"));
    }

    /** Once a winner is drawn and claimed, the print button prints the results with the winning ticket. */
    @Test
    public void printsTheResultsWithTheWinner() throws Exception {
        DrawFixture f = new DrawFixture().seed(1, 2, 0);
        f.start();
        // Attaches the Bluetooth printer whose socket output keeps every byte sent.
        PrinterManagerTest.Printed printed = PrinterManagerTest.connectPrinter(f.app);
        String drawUuid = f.draws.get(0).getStrUuid();
        com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment screen = LotteryDrawTicketFragmentTest.openDraw(f, 0);
        // Draws a winner on the draw screen; ticking the checkbox and pressing cancel then marks
        // it claimed, as the wait on bolUnclaimedTicket = 0 confirms.
        LotteryDrawTicketFragmentTest.drawWinner(f, screen, drawUuid);
        DrawFixture.waitFor(() -> screen.binding.checkBox.isShown());
        com.tallenix.app.ui.MainActivityTest.tap(screen.binding.checkBox);
        com.tallenix.app.ui.MainActivityTest.tap(screen.binding.cancelButton);
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND bolUnclaimedTicket = 0", drawUuid) == 1);
        String winner = f.stringValue("SELECT strWinnerTicketNo FROM TblDraw WHERE strUuid = ?", drawUuid);
        f.activity.navigateUp();
        DrawResultFragment results = openResults(f);
        // The print button needs the view model's draws and event loaded.
        DrawFixture.waitFor(() -> results.viewModel.draws.d() != null && results.viewModel.event.d() != null);

        results.binding.fab.performClick();
        // Finished once the drawn ticket number appears in the printed text.
        DrawFixture.waitFor(() -> printed.text().contains(winner));
        String text = printed.text();
        assertTrue(text, text.contains("Spring lottery") && text.contains("Fair") && text.contains("Prize 1"));
        // Each figure on its own label's line; the claimed winner marked so
        assertTrue(text, text.matches("(?s).*Fees: +-\\$0\\.00\n.*Net income: +\\$0\\.00\n.*") && text.contains("Claimed\u001ba"));
    }
}
