package app.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import app.callbacks.TicketActionHandler;
import app.bottomsheet.TranslationHelper;
import app.data.CallbackDispatcher;
import app.data.EntityInsertAdapter;
import app.data.ReceiptPrinter;
import app.events.UiEvent;
import app.actions.SalesAction;
import app.listener.ExtendedTransferListener;
import app.listener.TransferListener;
import app.receipt.ReceiptHelper;

import backend.BackendServer;

import printer.bluetooth.PrinterInfo;

import standin.StandInPrinter;

import com.tallenix.app.BasicApp;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblPrinter;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import com.tallenix.app.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Printing a sale's client ticket and barrel tickets, from the hand-off the sale makes to
 * PrinterManager: on the generic ESC/POS printer (printer_device 0), a Bluetooth printer kept in
 * TblPrinter, through Robolectric's Bluetooth socket whose output keeps the bytes; and on a Star
 * printer (printer_device 1) through its TCP port to the stand-in printer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerTest {
    private static final String MAC = "00:11:22:33:44:55";

    private static BackendServer backend;
    private BasicApp app;
    private Printed printed;
    private final Heard heard = new Heard();

    /** The Bluetooth socket's output: keeps what the app sends. */
    public static final class Printed extends PipedOutputStream {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /** While set, the printer refuses what it is sent. */
        volatile boolean jammed;
        volatile int refused;

        @Override
        public synchronized void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) throws IOException {
            if (jammed) {
                refused++;
                throw new IOException("Broken pipe");
            }
            bytes.write(b, off, len);
        }

        @Override
        public void flush() {
        }

        public synchronized String text() {
            return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /** What the print tells the screen that asked for it. */
    static final class Heard implements ExtendedTransferListener {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        volatile Consumer reply;

        public void onStart() { calls.add("printed"); }
        public void onSuccess(UiEvent e) { calls.add("error " + e.message); }
        public void onFailure(UiEvent e) { calls.add("failure " + e.message); }
        public void onError(String[] permissions) { calls.add("permissions"); }
        public void onConfirm2(UiEvent e, Consumer reply) { this.reply = reply; calls.add("confirm " + e.message); }
        public void onRetry(UiEvent e) { calls.add("retry"); }
        public void onCancel() { calls.add("cancel"); }
    }

    @BeforeClass
    public static void backend() throws Exception {
        backend = new BackendServer();
        System.setProperty("tallenix.api.url", backend.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        app = (BasicApp) RuntimeEnvironment.getApplication();
        printed = connectPrinter(app);
    }

    /**
     * The generic ESC/POS printer (printer_device 0) paired over Bluetooth, which the first print
     * finds and keeps in TblPrinter; returns its socket's output, which keeps the bytes. Call after
     * MainActivity is built.
     */
    public static Printed connectPrinter(BasicApp app) throws Exception {
        Printed printed = new Printed();
        // The printer outlives a test in this JVM, as it outlives a screen in the app: start from
        // no printer found, as after a change of the printer settings.
        PrinterManager.instance.release();
        shadowOf(app).grantPermissions(PrinterManager.requiredPermissions());
        shadowOf(PrinterManager.instance.context).grantPermissions(PrinterManager.requiredPermissions());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(ReceiptPrinter.SERIAL_PORT_UUID);
        shadowOf(socket).setOutputStream(printed);
        // A printer (imaging class), paired and not yet kept: the first print finds it and keeps it
        shadowOf(device).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(android.bluetooth.BluetoothClass.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
        settings().edit().putString("printer_device", "0").commit();
        return printed;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T onDisk(Callable<T> body) throws Exception {
        Future<T> future = ((ExecutorService) app.callbackHolder.primary).submit(body);
        waitFor(future::isDone);
        return future.get(1, TimeUnit.SECONDS);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("timed out; heard " + heard.calls, done.getAsBoolean());
    }

    private static SharedPreferences settings() {
        return (SharedPreferences) ReceiptHelper.thirdInstance.secondary;
    }

    private int sum(String column, String groupRefId) throws Exception {
        AppDatabase db = AppDatabase.getDatabase(app, app.callbackHolder);
        return onDisk(() -> {
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                    "SELECT SUM(" + column + ") FROM TblTicketSold WHERE strTicketsGrpRefId = ?", new Object[]{groupRefId})) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    private final TblClient client = new TblClient(null, "Tennis Club", "club@example.com", "key", 1, 5, 0);
    private final TblEventsPool pool = new TblEventsPool(null, client.getStrUuid(), "Pool", "", "", "LIC-1", true, new Date());
    private final TblEvent event = new TblEvent(null, pool.getStrUuid(), "Village Fair", "", "Hall", new Date());
    private TblLottery lottery;

    /** The client, event and lottery the sale belongs to, and two tickets sold together. */
    private ArrayList<TblTicketSold> sellTwo() throws Exception {
        lottery = new TblLottery(app);
        lottery.setStrUuidEvent(event.getStrUuid());
        lottery.setStrName("Spring Raffle");
        lottery.setIntStatus(1);
        lottery.getParam().getPrint().setBolPrintClientTicket(true);
        lottery.getParam().getPrint().setBolBarrelTicketEnabled(true);
        lottery.getParam().getPrint().setBolPrintBarrelTicket(true);
        TblTicketConfig config = new TblTicketConfig(null, lottery.getStrUuid(), 1, "2 for 5", 2, 5.0);
        String group = java.util.UUID.randomUUID().toString();
        ArrayList<TblTicketSold> sold = new ArrayList<>();
        sold.add(new TblTicketSold(null, lottery.getStrUuid(), config.getStrUuid(), group, "a1b2c3d4-0001", 100123, "100123", "DEV1", "", "", "", new Date()));
        sold.add(new TblTicketSold(null, lottery.getStrUuid(), config.getStrUuid(), group, "e5f6a7b8-0002", 100124, "100124", "DEV1", "", "", "", new Date()));
        AppDatabase db = AppDatabase.getDatabase(app, app.callbackHolder);
        onDisk(() -> {
            ((EntityInsertAdapter) db.clientDao().insertAdapter).insert(client);
            app.toolbarActionAdapter().saveEventsPool(pool);
            app.multiCallbackAdapter().saveEvent(event);
            app.lotteryRepository().insertLottery(lottery);
            app.ticketPresenter().saveConfig(config);
            app.ticketSoldRepository().saveAll(sold);
            return null;
        });
        return sold;
    }

    private static TblLicenseInfo license() {
        TblLicenseInfo license = new TblLicenseInfo();
        license.setStrDeviceId("DEV1");
        return license;
    }

    @Test
    public void saleOfTwoTicketsPrintsClientTicketThenBarrelTickets() throws Exception {
        settings().edit().putString("printer_paper_size", "3").commit();
        ArrayList<TblTicketSold> sold = sellTwo();

        PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
        waitFor(() -> heard.calls.contains("printed"));
        String client = printed.text();
        assertTrue(client, client.contains("Spring Raffle"));
        assertTrue(client, client.contains("Village Fair"));
        assertTrue(client, client.contains("100123") && client.contains("100124"));
        assertTrue(client, client.contains("Lottery: " + lottery.getStrUuid().substring(0, 8) + ", Device: DEV1"));
        // 80 mm paper ("3"): 48 characters a line
        assertTrue(client, client.contains("-".repeat(48)));
        assertTrue(client, !client.contains("-".repeat(49)));
        waitFor(() -> sumOrZero("intPrintedCount", sold) == 2);
        assertEquals(MAC, onDisk(() -> ((TblPrinter) TicketActionHandler.sInstance.getPrintersByManufacturer(0).get(0)).getStrAddress()));

        heard.calls.clear();
        PrinterManager.instance.printTickets(sold, event, lottery, license(), 5.0, false, heard);
        waitFor(() -> heard.calls.contains("printed"));
        String barrels = printed.text().substring(client.length());
        int first = barrels.indexOf("100123");
        int second = barrels.indexOf("100124");
        assertTrue(barrels, first >= 0 && second > first);
        assertTrue(barrels, barrels.indexOf("Spring Raffle", first) > first);
        // Each barrel ticket's Code 128 holds the first 8 characters of its reference
        assertTrue(barrels, barrels.indexOf("\u001dkI\n{Ba1b2c3d4") > first);
        assertTrue(barrels, barrels.indexOf("\u001dkI\n{Be5f6a7b8") > second);
        assertEquals(List.of("printed"), heard.calls);
        // Each barrel ticket printed counts once; a reprint says it is the second
        waitFor(() -> sumOrZero("intPrintedCountBarrel", sold) == 2);
        assertTrue(barrels, !barrels.contains(" #2 *****"));
        heard.calls.clear();
        int before = printed.text().length();
        PrinterManager.instance.printTickets(new ArrayList<>(sold.subList(0, 1)), event, lottery, license(), 5.0, false, heard);
        waitFor(() -> heard.calls.contains("printed"));
        assertTrue(printed.text().substring(before), printed.text().substring(before).contains(" #2 *****"));
        waitFor(() -> sumOrZero("intPrintedCountBarrel", sold) == 3);
    }

    @Test
    public void failedPrintAsksTheUserRetriesAndCountsAMisprintWhenGivenUp() throws Exception {
        ArrayList<TblTicketSold> sold = sellTwo();

        // Client ticket: the printer refuses, the user is asked; retry prints once it works again
        printed.jammed = true;
        PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
        waitFor(() -> heard.reply != null);
        assertEquals(1, printed.refused);
        printed.jammed = false;
        answer(SalesAction.RETRY);
        waitFor(() -> heard.calls.contains("printed"));
        assertTrue(printed.text().contains("100124"));
        assertEquals(0, sumOrZero("intMisprintedCount", sold));
        waitFor(() -> sumOrZero("intPrintedCount", sold) == 2);

        // Client ticket again: the user gives up, each ticket of the sale counts one misprint
        heard.calls.clear();
        printed.jammed = true;
        PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
        waitFor(() -> heard.reply != null);
        answer(SalesAction.RETRY);
        waitFor(() -> heard.reply != null);
        assertEquals(3, printed.refused);
        answer(SalesAction.CANCEL);
        waitFor(() -> heard.calls.contains("cancel"));
        waitFor(() -> sumOrZero("intMisprintedCount", sold) == 2);
        assertEquals(2, sumOrZero("intPrintedCount", sold));

        // Barrel tickets: given up on the first, only its barrel misprint counter rises
        heard.calls.clear();
        PrinterManager.instance.printTickets(sold, event, lottery, license(), 5.0, false, heard);
        waitFor(() -> heard.reply != null);
        answer(SalesAction.CANCEL);
        waitFor(() -> sumOrZero("intMisprintedCountBarrel", sold) == 1);
        assertEquals(1, (int) sold.get(0).getIntMisprintedCountBarrel());
        assertEquals(0, (int) sold.get(1).getIntMisprintedCountBarrel());
    }

    @Test
    public void starPrinterGetsTheBarrelTicketsWithTheirBarcodesOverTcp() throws Exception {
        StandInPrinter star = new StandInPrinter();
        star.start();
        try {
            // A Star TSP100IV (StarPRNT, 80 mm paper) chosen in the settings
            settings().edit().putString("printer_device", "1").putString("printer_model", "14").commit();
            PrinterManager.instance.release();
            ArrayList<TblTicketSold> sold = sellTwo();
            // The app finds Star printers over Bluetooth only; here the printer it found and kept
            // for the next prints is the network one.
            CallbackDispatcher connection = PrinterManager.instance.getPrinterConnection();
            connection.owner = new PrinterInfo(star.getPortName(), "00:11:62:00:00:01", "TSP100IV");
            ((TranslationHelper) connection.payload).target = star.getPortName();

            PrinterManager.instance.printTickets(sold, event, lottery, license(), 5.0, false, heard);
            waitFor(() -> heard.calls.contains("printed"));
            String bytes = star.getText();
            assertTrue(bytes, bytes.contains("Spring Raffle") && bytes.contains("100123") && bytes.contains("100124"));
            assertTrue(bytes, bytes.contains("Lottery: " + lottery.getStrUuid().substring(0, 8) + ", Device: DEV1"));
            // Code 128 with the first 8 characters of each ticket's reference
            assertTrue(bytes, bytes.contains("\u001dkI\u0008a1b2c3d4") && bytes.contains("\u001dkI\u0008e5f6a7b8"));
            // 80 mm paper: 48 characters a line
            assertTrue(bytes, bytes.contains("=".repeat(48)) && !bytes.contains("=".repeat(49)));
            // One connection a ticket, each released once printed
            assertEquals(2, star.getConnections());
            waitFor(() -> star.getOpenConnections() == 0);

            // Out of paper: the client ticket is held, the user sees the port's error; retry
            // once the paper is in prints it
            heard.calls.clear();
            star.setPaperEmpty(true);
            PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
            waitFor(() -> heard.reply != null);
            assertTrue(heard.calls.toString(), heard.calls.get(0).contains("Result: ErrorBeginCheckedBlock"));
            star.reset();
            star.setPaperEmpty(false);
            answer(SalesAction.RETRY);
            waitFor(() -> heard.calls.contains("printed"));
            assertTrue(star.getText().contains("Tennis Club"));
            assertEquals(0, sumOrZero("intMisprintedCount", sold));
        } finally {
            star.stop();
        }
    }

    @Test
    public void paperSizeChosenInTheSettingsSetsTheLineLength() throws Exception {
        ArrayList<TblTicketSold> sold = sellTwo();
        settings().edit().putString("printer_paper_size", "2").commit();
        new util.PackageSignatureReader(17).onPreferenceChange(null, "2");
        PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
        waitFor(() -> heard.calls.contains("printed"));
        String narrow = printed.text();
        assertTrue(narrow, narrow.contains("-".repeat(32)) && !narrow.contains("-".repeat(33)));

        // 112 mm paper ("4"): 68 characters a line
        heard.calls.clear();
        settings().edit().putString("printer_paper_size", "4").commit();
        new util.PackageSignatureReader(17).onPreferenceChange(null, "4");
        PrinterManager.instance.printClientTicket(sold, event, lottery, license(), client, 5.0, heard);
        waitFor(() -> heard.calls.contains("printed"));
        String wide = printed.text().substring(narrow.length());
        assertTrue(wide, wide.contains("-".repeat(68)) && !wide.contains("-".repeat(69)));
    }

    /** The sales report on both printer types, the Star results and daily report: each figure under its label. */
    @Test
    public void reportsPrintOnBothPrinterTypes() throws Exception {
        ArrayList<TblTicketSold> sold = sellTwo();
        List<TicketSoldSumAggr> rows = List.of(new TicketSoldSumAggr(event.getStrUuid(), lottery.getStrUuid(), 25.0, 10, 5, 5.0, 2));
        TicketSoldSumAggr total = new TicketSoldSumAggr(event.getStrUuid(), lottery.getStrUuid(), 25.0, 10, 5, 5.0, 2);
        List<String> done = Collections.synchronizedList(new ArrayList<>());
        TransferListener report = new TransferListener() {
            public void onStart() { done.add("printed"); }
            public void onSuccess(UiEvent e) { done.add("error " + e.message); }
            public void onFailure(UiEvent e) { done.add("failure " + e.message); }
            public void onConfirm(UiEvent e, Consumer reply) { done.add("confirm " + e.message); }
            public void onCancel() { done.add("cancel"); }
            public void onFinish() { }
        };
        PrinterManager manager = PrinterManager.instance;
        manager.sendText(manager.getEscPosPrinter().buildSalesReport(rows, total, event, lottery, 1), report);
        waitFor(() -> done.contains("printed"));
        String text = printed.text();
        assertTrue(text, text.contains("Spring Raffle") && text.contains("Village Fair") && text.contains("$25.00"));
        // Sales, tickets and amount over the 5 sales, 10 tickets and $25.00, each in its column
        String[] lines = text.replaceAll("[\u001b\u001d]..", "").split("\n");
        String header = java.util.Arrays.stream(lines).filter(l -> l.contains("Tickets")).findFirst().get();
        String figures = java.util.Arrays.stream(lines).filter(l -> l.matches(" *5 +10 +\\$25\\.00")).findFirst().get();
        assertTrue(header + "\n" + figures, figures.indexOf("10") >= header.indexOf("Tickets") && figures.indexOf("10") + 2 <= header.indexOf("Tickets") + 7
                && figures.length() == header.length());

        StandInPrinter star = new StandInPrinter();
        star.start();
        try {
            done.clear();
            settings().edit().putString("printer_device", "1").putString("printer_model", "14").commit();
            manager.release();
            CallbackDispatcher connection = manager.getPrinterConnection();
            connection.owner = new PrinterInfo(star.getPortName(), "00:11:62:00:00:01", "TSP100IV");
            ((TranslationHelper) connection.payload).target = star.getPortName();
            manager.sendBytes(manager.getBluetoothPrinter().buildSalesReport(rows, total, event, lottery, 1), report);
            waitFor(() -> done.contains("printed"));
            String bytes = star.getText();
            assertTrue(bytes, bytes.contains("Spring Raffle") && bytes.contains("Village Fair") && bytes.contains("25.00"));
            assertTrue(bytes, bytes.matches("(?s).*Sales\\D*Tickets\\D*Receipts.*\n    5\\D*10\\D*25\\.00.*"));
            // Results: income, fees, net income; daily report: the net shares after sales, prizes and balances
            star.reset();
            done.clear();
            manager.sendBytes(manager.getBluetoothPrinter().buildDrawReceipt(25.0, 2.5, 22.5, List.of(), event, lottery), report);
            waitFor(() -> done.contains("printed"));
            done.clear();
            manager.sendBytes(manager.getBluetoothPrinter().buildDailyReport(event, List.of(), List.of(), 25.0, 2.5, 5.0, 20.0, 80.0, 17.5, 70.0), report);
            waitFor(() -> done.contains("printed"));
            bytes = star.getText();
            assertTrue(bytes, bytes.matches("(?s).*Income\\D*25\\.00.*Fees\\D*2\\.50.*Net income\\D*22\\.50.*"));
            assertTrue(bytes, bytes.matches("(?s).*Total prizes\\D*5\\.00.*Net share\\D*80 %.*BALANCE AFTER FEES\\D*17\\.50.*Net share\\D*70 %.*"));
            // Each line of the report ends; 80 mm paper: 48 characters a line
            assertTrue(bytes, bytes.contains("-".repeat(48) + "\n") && !bytes.contains("-".repeat(49)));
        } finally {
            star.stop();
        }
    }

    /** A symbol with blank rows above and below its ink, in each printer type's raster commands. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bitmapsFeedTheirBlankRowsAndPageModeEndsWithFormFeed() {
        android.graphics.Bitmap symbol = android.graphics.Bitmap.createBitmap(16, 24, android.graphics.Bitmap.Config.ARGB_8888);
        symbol.eraseColor(android.graphics.Color.WHITE);
        for (int y = 8; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                symbol.setPixel(x, y, android.graphics.Color.BLACK);
            }
        }
        // The feed of blank dot rows: ESC J n, ESC * r Y n NUL (Star raster), ESC I n (Star)
        String[] feeds = {"\u001bJ\u0008", null, "\u001bJ\u0008", "\u001b*rY008\u0000", "\u001bI\u0008", "\u001bI\u0008", "\u001bI\u0008"};
        for (int mode = 0; mode < feeds.length; mode++) {
            app.barcode.EscPosBuilder builder = new app.barcode.EscPosBuilder(mode);
            builder.printBitmap(symbol);
            builder.feedPaper();
            String bytes = new String(builder.toByteArray(), StandardCharsets.ISO_8859_1);
            assertTrue(mode + ": " + bytes, mode == 1 ? bytes.contains("\u001bX2\u0018\u000c") : bytes.contains(feeds[mode]));
            assertTrue(mode + ": " + bytes, mode == 3 || bytes.endsWith("\n"));
        }
    }

    private void answer(SalesAction action) {
        Consumer reply = heard.reply;
        heard.reply = null;
        reply.accept(action);
    }

    private int sumOrZero(String column, List<TblTicketSold> sold) {
        try {
            return sum(column, sold.get(0).getStrTicketsGrpRefId());
        } catch (Exception e) {
            return -1;
        }
    }
}
