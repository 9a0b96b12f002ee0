/*
 * Drives the barcode scan screen under Robolectric against a backend started once for the whole
 * class. Each test seeds draw data, opens the draw ticket screen, then opens the scanner from one
 * of its icons through openScanner. Codes are pushed through ScannerDevice.show into the screen's
 * cameraSource. Results are checked through the navigation destination, the latest dialog, and
 * rows queried from TblDraw and TblTicketSold.
 */
package com.tallenix.app.ui.lottery.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import camera.ScannerDevice;

import com.tallenix.app.DrawFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/** The barcode scan screen with the camera stand-in: a ticket verified, a ticket captured. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanFragmentTest {

    /**
     * One backend serves both tests, so each test seeds its own draw data rather than relying on
     * an empty start.
     */
    @BeforeClass
    public static void backend() throws Exception {
        DrawFixture.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        DrawFixture.stopBackend();
    }

    /** The scan screen opened by the icon; its surface comes up and the camera previews. */
    static BarcodeScanFragment openScanner(DrawFixture f, android.view.View icon) {
        // The permission and front-camera feature must be set before the click, since the scan
        // screen is only looked for after it.
        shadowOf(f.app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(f.app.getPackageManager()).setSystemFeature("android.hardware.camera.front", true);
        icon.performClick();
        DrawFixture.waitFor(() -> f.find(BarcodeScanFragment.class) != null);
        BarcodeScanFragment scan = f.find(BarcodeScanFragment.class);
        // Robolectric never creates a real surface, so every registered callback is told the
        // surface exists; without this the preview is not started.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(scan.binding.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Lets queued main-thread work from surfaceCreated run before the screen is handed back.
        DrawFixture.idle();
        return scan;
    }

    @Test
    public void verifiesTheWinningTicket() {
        DrawFixture f = new DrawFixture().seed(1, 2, 0);
        f.start();
        String drawUuid = f.draws.get(0).getStrUuid();
        LotteryDrawTicketFragment screen = LotteryDrawTicketFragmentTest.openDraw(f, 0);
        LotteryDrawTicketFragmentTest.drawWinner(f, screen, drawUuid);
        // The reference is read only after drawWinner, since the scanner is expected to load this
        // same value.
        String winning = f.stringValue("SELECT strWinTicketsGrpRefId FROM TblDraw WHERE strUuid = ?", drawUuid);

        BarcodeScanFragment scan = openScanner(f, screen.binding.leftIcon);
        assertEquals(winning, scan.refWinningTicket);
        // The torch goes on and off.
        assertEquals(View.VISIBLE, scan.binding.switchButton.getVisibility());
        // Each click flips isScanning, so two clicks bring it back to false.
        scan.binding.switchButton.performClick();
        assertTrue(scan.isScanning);
        scan.binding.switchButton.performClick();
        assertFalse(scan.isScanning);
        // Another ticket is refused: the scanner stays open.
        assertTrue(ScannerDevice.show(scan.cameraSource, "GRP99999"));
        // Waiting on lastBarcode shows the code arrived; the unchanged destination afterwards
        // shows it was refused without leaving the scanner.
        DrawFixture.waitFor(() -> "GRP99999".equals(scan.lastBarcode));
        DrawFixture.idle();
        assertEquals(2131362405, f.destination());
        // The winning ticket is accepted: back to the draw.
        assertTrue(ScannerDevice.show(scan.cameraSource, winning));
        DrawFixture.waitFor(() -> f.destination() == 2131362412);
    }

    @Test
    public void capturedTicketBecomesTheWinner() {
        DrawFixture f = new DrawFixture().seed(1, 3, 0);
        f.start();
        String drawUuid = f.draws.get(0).getStrUuid();
        LotteryDrawTicketFragment screen = LotteryDrawTicketFragmentTest.openDraw(f, 0);

        // A code that is no ticket of this lottery is handed back and refused.
        BarcodeScanFragment scan = openScanner(f, screen.binding.rightIcon);
        // Opening from the right icon gives scanType 1, unlike the left icon's verify flow.
        assertEquals(1, scan.scanType.intValue());
        assertTrue(ScannerDevice.show(scan.cameraSource, "XX999999"));
        DrawFixture.waitFor(() -> f.destination() == 2131362412 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ticket not found.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // No row with a non-empty strWinnerTicketNo means the refused code recorded no winner.
        assertEquals(0, f.count("SELECT COUNT(*) FROM TblDraw WHERE strUuid = ? AND strWinnerTicketNo <> ''", drawUuid));

        // The second ticket's code is handed back and that ticket wins the draw.
        LotteryDrawTicketFragment back = f.find(LotteryDrawTicketFragment.class);
        scan = openScanner(f, back.binding.rightIcon);
        assertTrue(ScannerDevice.show(scan.cameraSource, "REF00002"));
        DrawFixture.waitFor(() -> "100002".equals(f.stringValue("SELECT strWinnerTicketNo FROM TblDraw WHERE strUuid = ?", drawUuid)));
        // Both the draw row and the sold ticket row must reflect the win.
        DrawFixture.waitFor(() -> f.count("SELECT COUNT(*) FROM TblTicketSold WHERE strFormattedTicketNo = '100002' AND bolWinningTicket = 1") == 1);
    }
}
