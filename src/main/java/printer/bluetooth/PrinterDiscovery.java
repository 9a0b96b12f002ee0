package printer.bluetooth;

import app.receipt.ReceiptHelper;
import app.sync.DeviceScanner;

import com.starmicronics.stario.StarIOPortException;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the network printers that answer the discovery broadcast sent from one local address.
 */
public final class PrinterDiscovery {

    public static ArrayList<PrinterInfo> discover(InetAddress localAddress) throws StarIOPortException {
        BluetoothRegistry registry = new BluetoothRegistry();
        synchronized (registry) {
            registry.scanning = true;
        }
        // No wanted addresses: the scan runs until its receive times out.
        ReceiptHelper listener = new ReceiptHelper(new ArrayList(), registry, 0, true);
        DeviceScanner scanner = new DeviceScanner(registry, localAddress, listener);
        scanner.start();
        try {
            scanner.join();
        } catch (InterruptedException e) {
            throw new StarIOPortException(-1, "Printer discovery was interrupted");
        } finally {
            synchronized (registry) {
                registry.scanning = false;
            }
        }
        return new ArrayList<>(Arrays.asList(registry.getDevices()));
    }
}
