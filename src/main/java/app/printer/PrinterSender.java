package app.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallenix.app.db.entity.TblPrinter;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.TicketActionHandler;
import app.events.UiEvent;
import app.listener.TransferListener;
import app.receipt.BackgroundTask;
import app.actions.SalesAction;
import printer.bluetooth.BluetoothPort;
import printer.bluetooth.PrinterInfo;
import repository.PrinterRepository;

/**
 * Sends bytes to a Star printer (printer type 1) on its own thread: finds the paired Bluetooth
 * printer, keeps it in TblPrinter, and asks the user on the main thread what to do when printing
 * fails.
 */
public final class PrinterSender {
    public final Context context;
    public final PrinterRepository repository;
    public final TransferListener listener;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // The printer kept in TblPrinter when findPort looked it up, null when none was kept
    public TblPrinter savedPrinter;
    public boolean restartRequested;
    // Last step the print reached: 0 looking up the printer, 1 port open, 2 printed
    public int progress;

    public PrinterSender(Context context, TicketActionHandler printers, TransferListener listener) {
        this.context = context;
        this.repository = new PrinterRepository(printers);
        this.listener = listener;
    }

    /**
     * The paired Star printer: the one kept in TblPrinter when it is paired, else the first paired
     * printer when none is kept; null when there is none.
     */
    public final PrinterInfo findPort(TblPrinter printer) {
        this.savedPrinter = printer;
        ArrayList found = BluetoothPort.findDevices("");
        for (Object entry : found) {
            PrinterInfo info = (PrinterInfo) entry;
            if (printer == null || info.address.equalsIgnoreCase(printer.getStrAddress())) {
                return info;
            }
        }
        return null;
    }

    /** Asks the user on the main thread and waits for the answer; null when the wait is cut. */
    public final SalesAction askUser(UiEvent event) {
        SalesAction[] answer = new SalesAction[1];
        CountDownLatch answered = new CountDownLatch(1);
        this.uiHandler.post(new BackgroundTask(this, event, answer, answered, 5));
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer[0];
    }
}
