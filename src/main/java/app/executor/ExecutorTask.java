package app.executor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.tallenix.app.db.entity.TblPrinter;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import app.callbacks.TicketActionHandler;
import app.data.ReceiptPrinter;
import app.events.UiEvent;
import app.listener.TransferListener;
import app.receipt.BackgroundTask;
import app.actions.SalesAction;
import repository.PrinterRepository;

/**
 * Prints text on a generic ESC/POS printer (printer type 0) on its own thread: finds the paired
 * Bluetooth printer, keeps it in TblPrinter, and asks the user on the main thread what to do when
 * printing fails.
 */
public final class ExecutorTask {
    public final Object executor = Executors.newSingleThreadExecutor();
    public final Object repository;
    public final Object listener;
    public final Object handler = new Handler(Looper.getMainLooper());
    // The printer kept in TblPrinter when findDevice looked it up, null when none was kept
    public Object savedPrinter;
    public boolean restartRequested;
    // Last step the print reached: 0 looking up the printer, 1 connected, 2 printed
    public int progress;

    public ExecutorTask(TicketActionHandler printers, TransferListener listener) {
        this.repository = new PrinterRepository(printers);
        this.listener = listener;
    }

    /**
     * A connection to the paired printer: the one kept in TblPrinter when it is paired, else the
     * first paired printer (imaging device class) when none is kept; null when there is none.
     */
    public final ReceiptPrinter findDevice(TblPrinter printer) {
        this.savedPrinter = printer;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        if (paired == null) {
            return null;
        }
        for (BluetoothDevice device : paired) {
            boolean match;
            if (printer != null) {
                match = device.getAddress().equalsIgnoreCase(printer.getStrAddress());
            } else {
                BluetoothClass deviceClass = device.getBluetoothClass();
                match = deviceClass != null
                        && deviceClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING;
            }
            if (match) {
                return ReceiptPrinter.bluetoothConnection(device);
            }
        }
        return null;
    }

    /** Asks the user on the main thread and waits for the answer; null when the wait is cut. */
    public final SalesAction askUser(UiEvent event) {
        SalesAction[] answer = new SalesAction[1];
        CountDownLatch answered = new CountDownLatch(1);
        ((Handler) this.handler).post(new BackgroundTask(this, event, answer, answered, 4));
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer[0];
    }
}
