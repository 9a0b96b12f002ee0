/*
 * Runs either as a looper thread that owns a TransactionSender or as a one-shot UDP discovery of
 * network printers, chosen by mode. Mode 0 builds the sender from the application, activity and
 * handler carried by an EventRepository and exposes it in listener. It then parks the thread in
 * Looper.loop, with a Handler for that looper stored in address so work can be posted to it. Mode
 * 1 broadcasts a discovery packet from a local address. While the BluetoothRegistry keeps scanning
 * set, it turns each reply into a PrinterInfo added to the registry with the ReceiptHelper.
 */
package app.sync;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.TicketSalesDelegate;
import app.data.EventRepository;
import app.handlers.MessageDispatchHandler;
import app.receipt.ReceiptHelper;

import com.tallenix.app.BasicApp;
import com.tallenix.app.ui.MainActivity;

import printer.bluetooth.BluetoothRegistry;
import printer.bluetooth.DeviceRegistry;
import printer.bluetooth.PrinterInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.locks.ReentrantLock;

public final class DeviceScanner extends Thread {
    /**
     * 0 selects the looper thread and any other value the UDP discovery; only the constructors set
     * it.
     */
    public final int mode;
    /**
     * Mode 1: the local address to bind. Mode 0: the Handler for this thread's looper, null until
     * run has prepared the looper.
     */
    public Object address;
    public final Object source;
    /**
     * Mode 0: the TransactionSender built in run. Mode 1: the ReceiptHelper passed along with each
     * found device.
     */
    public Object listener;

    public DeviceScanner(EventRepository eventRepository) {
        this.mode = 0;
        this.source = eventRepository;
    }

    public DeviceScanner(BluetoothRegistry bluetoothRegistry, InetAddress inetAddress, ReceiptHelper receiptHelper) {
        this.mode = 1;
        this.source = bluetoothRegistry;
        this.address = inetAddress;
        this.listener = receiptHelper;
    }

    @Override
    public final void run() {
        DatagramSocket datagramSocket;
        switch (this.mode) {
            case 0:
                EventRepository eventRepository = (EventRepository) this.source;
                // The repository's fields carry the application, the activity and the dispatch
                // handler here.
                Application application = (Application) eventRepository.eventDao;
                MainActivity mainActivity = (MainActivity) eventRepository.drawDao;
                MessageDispatchHandler messageDispatchHandler = (MessageDispatchHandler) eventRepository.database;
                TransactionSender transactionSender = new TransactionSender();
                transactionSender.lock = new ReentrantLock();
                transactionSender.pending = null;
                transactionSender.index = 0;
                transactionSender.label = null;
                transactionSender.counter = 0;
                // The sender starts with label null, so DbTask branch 0 queries the database on
                // its first lottery check.
                transactionSender.salesDelegate = new TicketSalesDelegate(3, transactionSender);
                transactionSender.activity = mainActivity;
                transactionSender.handler = messageDispatchHandler;
                transactionSender.authApi = ((BasicApp) application).tokenAuthApi;
                transactionSender.lotteryApi = ((BasicApp) application).lotteryApi;
                transactionSender.callback = ((BasicApp) application).fragmentTaskHandler();
                transactionSender.retryCount = 1;
                transactionSender.flag = Boolean.TRUE;
                // Assigned before Looper.prepare, so listener is set earlier than address.
                this.listener = transactionSender;
                // prepare must come before myLooper, which would otherwise return null. loop then
                // blocks this thread until the looper quits, so run does not return before that.
                Looper.prepare();
                this.address = new Handler(Looper.myLooper());
                Looper.loop();
                return;
            default:
                // Thread.run does nothing here because the thread was created without a Runnable.
                super.run();
                DeviceRegistry deviceRegistry = (BluetoothRegistry) this.source;
                InetAddress inetAddress = (InetAddress) this.address;
                ReceiptHelper receiptHelper = (ReceiptHelper) this.listener;
                try {
                    // Port 0 binds any free port on the given local address; if binding fails, the
                    // scan is skipped.
                    datagramSocket = new DatagramSocket(0, inetAddress);
                } catch (IOException e) {
                    datagramSocket = null;
                }
                if (datagramSocket != null) {
                    try {
                        byte[] request = BluetoothRegistry.discoveryPacket;
                        datagramSocket.send(new DatagramPacket(request, 28, InetAddress.getByName("255.255.255.255"), 22222));
                        while (true) {
                            // The registry's scanning flag is read under the registry's own
                            // monitor before each receive; once it is false the loop ends.
                            synchronized (deviceRegistry) {
                                if (!deviceRegistry.scanning) {
                                    break;
                                }
                            }
                            byte[] buffer = new byte[1024];
                            DatagramPacket datagramPacket = new DatagramPacket(buffer, 1024);
                            // Each receive waits at most 1000 ms for a reply.
                            datagramSocket.setSoTimeout(1000);
                            datagramSocket.receive(datagramPacket);
                            // Bytes 88 to 91 form a dotted IPv4 address; masking with 255 turns a
                            // signed byte such as -64 into 192.
                            String ipAddress = "" + (buffer[88] & 255) + "." + (buffer[89] & 255) + "." + (buffer[90] & 255) + "." + Integer.toString(buffer[91] & 255);
                            String portName = "TCP:" + ipAddress;
                            if (!ipAddress.equals("0.0.0.0")) {
                                // Bytes 78 to 83 are printed as two-digit lowercase hex joined by
                                // colons, so 0x0A becomes 0a.
                                String macAddress = "" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[78] & 255)}) + ":" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[79] & 255)}) + ":" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[80] & 255)}) + ":" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[81] & 255)}) + ":" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[82] & 255)}) + ":" + String.format("%1$02x", new Object[]{Integer.valueOf(buffer[83] & 255)});
                                int nameLength = 0;
                                // Counts name bytes from offset 204, stopping at the first zero
                                // byte or after 64 bytes.
                                while (nameLength < 64 && buffer[204 + nameLength] != 0) {
                                    nameLength++;
                                }
                                new String(buffer, 204, nameLength);
                                deviceRegistry.addDevice(new PrinterInfo(portName, macAddress, ""), receiptHelper);
                            }
                        }
                    } catch (IOException e) {
                        // Discovery stops on the first receive timeout or I/O error.
                    }
                    // Reached after the loop ends or an IOException is caught, so the socket is
                    // closed on both paths.
                    datagramSocket.close();
                }
                return;
        }
    }
}
