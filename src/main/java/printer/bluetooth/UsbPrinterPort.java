/*
 * Connects to USB printers either as an Android USB host device or through an opened USB
 * accessory, and the constructor used picks the mode. On top of PortBase it provides reading,
 * writing, closing and status waiting. In host mode the first read, write or status call runs
 * openUsbConnection, which parses the address, picks a matching vendor-1305 device, claims
 * interface 0 and records its bulk endpoints. Writes are then split into bulk transfers, and reads
 * use the IN endpoint. In accessory mode the constructor opens the accessory at once, wraps its
 * descriptor in file streams, and read drains a shared byte list under lockOrEmulation. Most
 * fields are Object-typed and reused per mode, so each cast holds only in the mode named above the
 * field.
 */
package printer.bluetooth;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.starmicronics.stario.StarIOPortException;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;
import permissions.PermissionHelper;

/**
 * USB printer port. Mode 0 talks to a USB host device, mode 1 to a USB accessory;
 * several fields hold different objects depending on the mode.
 */
public final class UsbPrinterPort extends PortBase {
    /**
     * Shared by all host-mode ports. openUsbConnection and hasDuplicateSerial(appContext) use it
     * for the USB system service and for permission checks, so it must be assigned before any
     * host-mode I/O.
     */
    public static Context appContext;
    /**
     * Product ids that the host-mode search treats as the ESC/POS family. A device matched here
     * leaves opened true, which makes read poll the pending-byte control request and makes
     * claimInterface run without forcing.
     */
    public static final int[] escPosProductIds = {2, 4, 6, 10, 12, 14};
    /**
     * Product ids for the other family in the host-mode search. A device matched here sets opened
     * to false, so claimInterface is called with force set.
     */
    public static final int[] starProductIds = {};
    // accessory mode: accessory is open; device mode: device matched the ESC/POS product list
    public boolean opened;
    // accessory mode: ParcelFileDescriptor; device mode: bulk IN endpoint
    public Parcelable descriptorOrEndpointIn;
    // accessory mode: FileInputStream; device mode: bulk OUT endpoint
    public Object inputHandle;
    // accessory mode: FileOutputStream; device mode: UsbDeviceConnection
    public Object outputOrConnection;
    // accessory mode: TicketPresenter; device mode: UsbManager
    public Object presenterOrManager;
    // 0: USB host device, 1: USB accessory
    public final int mode;
    // device mode: bulk transfer timeout; accessory mode: number of open retries
    public int timeout;
    // accessory mode: lock for the receive buffer; device mode: emulation name
    public Object lockOrEmulation;
    // accessory mode: received bytes; device mode: UsbDevice
    public Object bufferOrDevice;
    // accessory mode: ReaderThread; device mode: UsbInterface
    public Object readThread;
    /**
     * Port name. Accessory mode passes it to AccessoryFinder. Host mode parses its prefix for
     * interfaceType and the text after the first colon for an index, serial or bus path.
     */
    public String address;
    /**
     * Host mode uses it as the waitForStatusChange limit only when it is above 10000. Accessory
     * mode's waitForStatusFinish uses max(portTimeout, 10000).
     */
    public int portTimeout;
    /**
     * Host waitForStatusFinish uses it as the paper-removal limit. Accessory waitForStatusChange
     * uses max(blockTimeout, 10000). setLongTimeout raises it to 30000 in accessory mode.
     */
    public int blockTimeout;
    // device mode: interface type from the port name; accessory mode: paper removal timeout
    public int interfaceType;
    // accessory mode: Context; device mode: port settings string
    public Object contextOrSettings;

    /**
     * Leaves every handle null, so the first read, write2 or status call opens the device through
     * openUsbConnection. address and contextOrSettings, the settings string, are read there and
     * must be filled in before that call.
     */
    public UsbPrinterPort() {
        this.mode = 0;
    }

    /**
     * Opens the accessory immediately, so a missing device, missing permission or failed open
     * surfaces as an exception from this constructor. The same millisecond value seeds the port
     * timeout, the block timeout and the paper-removal timeout kept in interfaceType.
     */
    public UsbPrinterPort(int timeoutMillis, Context context, String address) throws StarIOPortException {
        this.mode = 1;
        // timeout here counts extra open attempts. openAccessory stops once attempts reaches it,
        // so 1 on API 28 or lower gives two tries 500 ms apart, and 0 gives a single try.
        this.timeout = Build.VERSION.SDK_INT <= 28 ? 1 : 0;
        this.lockOrEmulation = new Object();
        this.bufferOrDevice = new ArrayList<>();
        // The reader thread is created here but started only in openAccessory, after the streams
        // it can use exist.
        this.readThread = new ReaderThread(this);
        this.address = address;
        this.portTimeout = timeoutMillis;
        this.blockTimeout = timeoutMillis;
        this.interfaceType = timeoutMillis;
        this.contextOrSettings = context;
        this.openAccessory();
    }

    /**
     * Serials shorter than eight characters count as unusable. For example, "1234567" yields null,
     * so callers fall back to the bus path or skip the device.
     */
    public static String getValidSerial(UsbDevice device) {
        String serial = device.getSerialNumber();
        return serial != null && 8 <= serial.length() ? serial : null;
    }

    /**
     * Looks for an ESC GS ETX sequence (27, 29, 3) and returns the byte six places after its
     * start. The loop bound length - 6 keeps index + 6 inside the array. For {27,29,3,a,b,c,0,...}
     * it returns 0. It returns -1 when no sequence is found. Bytes are signed, so values from 0x80
     * upward come back negative. waitForStatusFinish wants 0 here and waitForStatusChange wants a
     * positive value.
     */
    public static int findOnlineStatus(byte[] data) {
        for (int index = 0; index < data.length - 6; index++) {
            if (data[index] == 27 && data[index + 1] == 29 && data[index + 2] == 3) {
                index += 6;
                return data[index];
            }
        }

        return -1;
    }

    public static byte parseStatusByte(byte[] data) {
        // Working on a clone keeps the caller's buffer intact, since it is scanned again by
        // findOnlineStatus.
        byte[] copy = (byte[]) data.clone();

        // blank out ESC GS ETX responses before looking for the status byte
        for (int index = 0; index < copy.length; index++) {
            if (copy[index] == 27 && copy[index + 1] == 29 && copy[index + 2] == 3) {
                int end = index + 8;
                for (int position = index; position < end; position++) {
                    copy[position] = 0;
                }
                index = end;
            }
        }

        // Scans from the end, so the latest status byte wins. A byte qualifies when masking with
        // 0x93 leaves exactly 0x12, that is bits 4 and 1 set with bits 0 and 7 clear. For example,
        // 0x16 & 0x93 = 0x12 qualifies, while 0x10 does not. The method returns 0 when nothing
        // qualifies.
        for (int index = copy.length - 1; index >= 0; index--) {
            byte value = copy[index];
            if ((value & 0x93) == 18) {
                return value;
            }
        }

        return 0;
    }

    /**
     * Returns true when two vendor-1305 devices report the same usable serial, which would make
     * "USB:SN:" port names ambiguous. Devices without a usable serial are left out of the
     * comparison.
     */
    public static boolean hasDuplicateSerial(Context context) throws StarIOPortException {
        ArrayList<String> serials = new ArrayList<>();
        Iterator<UsbDevice> iterator = ((UsbManager) context.getSystemService("usb")).getDeviceList().values()
                .iterator();

        while (iterator.hasNext()) {
            UsbDevice device = iterator.next();
            if (device.getVendorId() != 1305) {
                continue;
            }

            // Checked before getValidSerial reads the serial number, which on API 29 and later
            // requires permission for that device. A single device without permission makes the
            // whole scan throw.
            if (Build.VERSION.SDK_INT >= 29 && !new PermissionHelper(context, 0).checkPermission(device)) {
                throw new StarIOPortException(-1, "Permission denied");
            }

            String serial = getValidSerial(device);
            if (serial == null) {
                continue;
            }
            serials.add(serial);
        }

        boolean duplicated = false;
        // Pairwise comparison over the collected serials, so three devices sharing one serial
        // still give a single true.
        for (int index = 0; index < serials.size(); index++) {
            if (!serials.get(index).isEmpty()) {
                for (int other = index + 1; other < serials.size(); other++) {
                    if (serials.get(index).equals(serials.get(other))) {
                        duplicated = true;
                    }
                }
            }
        }

        return duplicated;
    }

    /**
     * Turns a device node such as "/dev/bus/usb/001/007" into "1-7". It drops the 13-character
     * prefix, splits on "/" and strips leading zeros from the bus and device numbers. Any other
     * path gives null.
     */
    public static String parseUsbPath(String path) {
        if (!path.startsWith("/dev/bus/usb/")) {
            return null;
        }
        String[] parts = path.substring(13).split("/");
        String bus = parts[0].replaceFirst("^0+", "");
        String device = parts[1].replaceFirst("^0+", "");
        return bus != null && device != null ? bus + "-" + device : null;
    }

    /**
     * Builds PrinterInfo entries for every vendor-1305 device that has interfaces. It fails first
     * when serials are duplicated or when no USB device at all is attached. A non-empty device
     * list with no matching printer returns an empty list rather than throwing.
     */
    public static ArrayList listUsbPrinters(Context context) throws StarIOPortException {
        if (hasDuplicateSerial(context)) {
            throw new StarIOPortException(-1, "USB serial number is duplicated.");
        }

        ArrayList list = new ArrayList<>();
        HashMap<String, UsbDevice> deviceList = ((UsbManager) context.getSystemService("usb")).getDeviceList();
        if (deviceList.isEmpty()) {
            throw new StarIOPortException(-1, "Cannot find printer");
        }

        for (UsbDevice device : deviceList.values()) {
            if (device.getInterfaceCount() == 0 || device.getVendorId() != 1305) {
                continue;
            }

            String serial = getValidSerial(device);
            // Devices with a usable serial are named "USB:SN:<serial>", which openUsbConnection
            // matches after stripping "SN:". Others fall back to the bus path.
            if (serial != null) {
                String portName = "USB:SN:".concat(serial);
                device.getProductName();
                String modelName = "".concat(serial);
                list.add(new PrinterInfo(portName, "", modelName));
                continue;
            }

            // The "USB:<bus>-<device>" form is matched in openUsbConnection against parseUsbPath
            // of each device's node name.
            String usbPath = parseUsbPath(device.getDeviceName());
            if (usbPath != null) {
                String portName = "USB:".concat(usbPath);
                device.getProductName();
                String modelName = "" + serial;
                list.add(new PrinterInfo(portName, "", modelName));
            }
        }

        return list;
    }

    @Override
    public final void close2() {
        // Host mode releases interface 0 and closes the connection. Clearing bufferOrDevice is
        // what makes the next I/O call run openUsbConnection again. Endpoint fields are left as
        // they are and get overwritten on reopen.
        switch (this.mode) {
            case 0:
                UsbDeviceConnection connection = (UsbDeviceConnection) this.outputOrConnection;
                if (connection != null) {
                    connection.releaseInterface((UsbInterface) this.readThread);
                    ((UsbDeviceConnection) this.outputOrConnection).close();
                }

                this.bufferOrDevice = null;
                this.readThread = null;
                this.outputOrConnection = null;
                return;
            default:
                // Accessory teardown runs only once per open. opened is cleared first, so a later
                // write2 goes back through openAccessory.
                if (this.opened) {
                    this.opened = false;
                    // On API 28 or lower it waits 20 ms and, if the reader thread is still alive,
                    // attempts a write before closing. Any exception from this step is swallowed.
                    if (Build.VERSION.SDK_INT <= 28) {
                        try {
                            Thread.sleep(20L);
                            if (((ReaderThread) this.readThread).isAlive()) {
                                ((FileOutputStream) this.outputOrConnection).write(new byte[]{}, 0, 3);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Each close is attempted on its own and its IOException is ignored, so one
                    // failing stream does not stop the rest from closing.
                    try {
                        ((FileInputStream) this.inputHandle).close();
                    } catch (IOException e) {
                    }

                    this.inputHandle = null;

                    try {
                        ((FileOutputStream) this.outputOrConnection).close();
                    } catch (IOException e) {
                    }

                    this.outputOrConnection = null;

                    try {
                        ((ParcelFileDescriptor) this.descriptorOrEndpointIn).close();
                    } catch (IOException e) {
                    }

                    this.descriptorOrEndpointIn = null;
                    this.presenterOrManager = null;

                    // Everything is closed before joining the reader thread. The receive list is
                    // emptied only after the join, under the same lock read uses, so a later read
                    // cannot return bytes from this session.
                    try {
                        ((ReaderThread) this.readThread).join();
                    } catch (InterruptedException e) {
                    }

                    synchronized (this.lockOrEmulation) {
                        ((ArrayList) this.bufferOrDevice).clear();
                    }
                }
                return;
        }
    }

    @Override
    public final PrinterStatus waitForStatusFinish() throws StarIOPortException {
        // Default wait limit in milliseconds. The mode's own timeout can only raise it, never
        // lower it.
        int limit = 10000;
        switch (this.mode) {
            case 0:
                try {
                    // The printer must be online before the job end is sent. The StarLine
                    // emulation also requires checkedBlockAvailable, while ESCPOS skips that
                    // check.
                    PrinterStatus status = this.readPrinterStatus();
                    if (status.offline) {
                        throw new StarIOPortException(-1, "Printer is offline");
                    }

                    if ("StarLine".equals((String) this.lockOrEmulation) && !status.checkedBlockAvailable) {
                        throw new StarIOPortException(-1, "Checked block is not available for this printer");
                    }

                    byte[] command;
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        command = new byte[]{};
                    } else {
                        command = new byte[]{};
                    }

                    this.write2(command.length, command);

                    byte[] endCommand;
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        endCommand = new byte[]{};
                    } else if ("ESCPOS".equals((String) this.lockOrEmulation)) {
                        endCommand = new byte[]{};
                    } else {
                        endCommand = null;
                    }

                    this.write2(endCommand.length, endCommand);

                    // Host mode takes the limit from timeout. For example, 15000 gives a 15000 ms
                    // limit, while 5000 keeps the 10000 default.
                    int timeout = this.timeout;
                    if (timeout > 10000) {
                        limit = timeout;
                    }

                    long start = System.currentTimeMillis();
                    PrinterStatus result;
                    // StarLine path: it polls status every 500 ms until blockCounter is 1 with no
                    // paper present. While paper is present, blockTimeout decides failure with
                    // code -3. Otherwise the general limit applies.
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        this.write2(1, new byte[]{});
                        while (true) {
                            result = this.readPrinterStatus();
                            if (result.offline) {
                                throw new StarIOPortException(-1, "Printer is offline");
                            }

                            if (result.blockCounter == 1 && !result.paperPresent) {
                                break;
                            }

                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            long now = System.currentTimeMillis();
                            if (result.paperPresent) {
                                if (now - start > this.blockTimeout) {
                                    throw new StarIOPortException(-3, "Paper was not removed.");
                                }
                            } else if (now - start > limit) {
                                throw new TimeoutException("There was no response of the printer within the timeout period.");
                            }
                        }
                    } else {
                        // ESCPOS path: each round sends a status request and waits, in 10 ms
                        // steps, for a non-empty filtered reply. The round ends on a usable status
                        // byte, on an offline bit, or on a short reply after an online report has
                        // been seen. Rounds are 200 ms apart.
                        this.write2(6, new byte[]{});
                        int seen = 0;
                        while (true) {
                            byte[] buffer = new byte[64];
                            this.write2(3, new byte[]{});
                            int length = 0;

                            while (length == 0) {
                                length = this.readFiltered(64, buffer);
                                if (System.currentTimeMillis() - start > limit) {
                                    throw new TimeoutException("There was no response of the printer within the timeout period.");
                                }

                                try {
                                    Thread.sleep(10L);
                                } catch (InterruptedException e) {
                                }
                            }

                            // An 8-byte or longer reply whose online byte is 0 counts as seen.
                            // With 9 or more bytes the status byte may already follow in the same
                            // reply, and a non-zero one ends the wait. With exactly 8 bytes the
                            // next non-empty reply is read instead.
                            if (length >= 8 && findOnlineStatus(buffer) == 0) {
                                if (length >= 9) {
                                    if (parseStatusByte(buffer) != 0) {
                                        break;
                                    }
                                } else {
                                    length = 0;
                                    while (length == 0) {
                                        buffer = new byte[64];
                                        length = this.readFiltered(64, buffer);
                                        if (System.currentTimeMillis() - start > limit) {
                                            throw new TimeoutException("There was no response of the printer within the timeout period.");
                                        }

                                        try {
                                            Thread.sleep(10L);
                                        } catch (InterruptedException e) {
                                        }
                                    }
                                }
                                seen = 1;
                            }

                            // Replies of 1 to 7 bytes carry a status byte. Bit 8 set in a non-zero
                            // status byte means offline and fails at once. Otherwise the loop ends
                            // only if an online report was seen earlier.
                            if (length >= 1 && length < 8) {
                                byte statusByte = parseStatusByte(buffer);
                                if (statusByte != 0 && (statusByte & 8) == 8) {
                                    throw new StarIOPortException(-1, "Printer is offline");
                                }

                                if (seen != 0) {
                                    break;
                                }
                            }

                            if (System.currentTimeMillis() - start > limit) {
                                throw new TimeoutException("There was no response of the printer within the timeout period.");
                            }

                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                            }
                        }

                        // The final status is re-read fresh rather than derived from the polling
                        // replies.
                        result = this.readPrinterStatus();
                    }

                    this.write2(6, new byte[]{});
                    return result;
                } catch (TimeoutException e) {
                    throw new StarIOPortException(-1, e.getMessage());
                }
            default:
                // Accessory mode waits at least 10000 ms overall. A negative paper-removal
                // timeout, kept in interfaceType, falls back to that same limit.
                int max = Math.max(this.portTimeout, 10000);
                TicketPresenter presenter = (TicketPresenter) this.presenterOrManager;
                int paperTimeout = this.interfaceType;
                // Status is read through the repository held by the presenter that openAccessory
                // created, and commands go to the port stored as that repository's target.
                TicketSoldRepository repository = (TicketSoldRepository) presenter.host;
                UsbPrinterPort port = (UsbPrinterPort) repository.target;
                if (paperTimeout < 0) {
                    paperTimeout = max;
                }

                PrinterStatus status = repository.readPrinterStatus();
                if (status.offline) {
                    throw new StarIOPortException(-1, "Printer is offline");
                }

                if (!status.checkedBlockAvailable) {
                    throw new StarIOPortException(-1, "Checked block is not available for this printer");
                }

                port.write2(14, new byte[]{});
                long start = System.currentTimeMillis();

                while (true) {
                    PrinterStatus current = repository.readPrinterStatus();
                    if (current.offline) {
                        throw new StarIOPortException(-1, "Printer is offline");
                    }

                    // Finished when blockCounter drops to 0 with no paper present. The closing
                    // command is sent before the status is returned. Polls run every 100 ms.
                    if (current.blockCounter == 0 && !current.paperPresent) {
                        port.write2(6, new byte[]{});
                        return current;
                    }

                    // Paper still present is judged against the paper timeout with code -3.
                    // Without paper, only the overall limit applies, with code -1.
                    if (current.paperPresent) {
                        if (System.currentTimeMillis() - start > paperTimeout) {
                            throw new StarIOPortException(-3, "Paper was not removed.");
                        }
                    } else if (System.currentTimeMillis() - start > max) {
                        throw new StarIOPortException(-1, "There was no response of the printer within the timeout period.");
                    }

                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    @Override
    public final PrinterStatus waitForStatusChange() throws StarIOPortException {
        int limit = 10000;
        switch (this.mode) {
            case 0:
                try {
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        this.write2(4, new byte[]{});
                    }

                    byte[] command;
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        command = new byte[]{23};
                    } else if ("ESCPOS".equals((String) this.lockOrEmulation)) {
                        command = new byte[]{};
                    } else {
                        command = null;
                    }

                    this.write2(command.length, command);
                    this.write2(6, new byte[]{});

                    // Host mode takes its limit from portTimeout. For example, 30000 after
                    // setLongTimeout gives 30000 ms, and anything up to 10000 keeps 10000.
                    int portTimeout = this.portTimeout;
                    if (portTimeout > 10000) {
                        limit = portTimeout;
                    }

                    long start = System.currentTimeMillis();
                    PrinterStatus status;
                    // StarLine: the first status read is discarded. Polls then run every 500 ms
                    // until the printer is offline or blockCounter reaches 2, and either case is
                    // returned rather than thrown.
                    if ("StarLine".equals((String) this.lockOrEmulation)) {
                        this.readPrinterStatus();
                        do {
                            status = this.readPrinterStatus();
                            if (status.offline || status.blockCounter == 2) {
                                return status;
                            }

                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (System.currentTimeMillis() - start <= limit);

                        throw new TimeoutException("There was no response of the printer within the timeout period.");
                    }

                    // ESCPOS follows the same reply handling as waitForStatusFinish, except that a
                    // positive online byte counts as seen and a short reply showing offline ends
                    // the loop instead of throwing.
                    int seen = 0;
                    while (true) {
                        byte[] buffer = new byte[64];
                        this.write2(3, new byte[]{});
                        int length = 0;

                        while (length == 0) {
                            length = this.readFiltered(64, buffer);
                            if (System.currentTimeMillis() - start > limit) {
                                throw new TimeoutException("There was no response of the printer within the timeout period.");
                            }

                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                            }
                        }

                        if (length >= 8 && findOnlineStatus(buffer) > 0) {
                            if (length >= 9) {
                                if (parseStatusByte(buffer) != 0) {
                                    break;
                                }
                            } else {
                                length = 0;
                                while (length == 0) {
                                    buffer = new byte[64];
                                    length = this.readFiltered(64, buffer);

                                    try {
                                        Thread.sleep(10L);
                                    } catch (InterruptedException e) {
                                    }

                                    if (System.currentTimeMillis() - start > limit) {
                                        throw new TimeoutException("There was no response of the printer within the timeout period.");
                                    }
                                }
                            }
                            seen = 1;
                        }

                        if (length >= 1 && length < 8) {
                            byte statusByte = parseStatusByte(buffer);
                            // && binds tighter than ||, so the loop ends either on a non-zero
                            // status byte with bit 8 set, or on any short reply once an online
                            // report has been seen.
                            if (statusByte != 0 && (statusByte & 8) == 8 || seen != 0) {
                                break;
                            }
                        }

                        if (System.currentTimeMillis() - start > limit) {
                            throw new TimeoutException("There was no response of the printer within the timeout period.");
                        }

                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                        }
                    }

                    status = this.readPrinterStatus();
                    return status;
                } catch (TimeoutException e) {
                    throw new StarIOPortException(-1, e.getMessage());
                } catch (StarIOPortException e) {
                    throw new StarIOPortException(-1, "can not write to printer");
                }
            default:
                // Accessory mode sends its request through the repository target, then polls every
                // 200 ms until the printer is offline or blockCounter is 1, with at least 10000 ms
                // allowed.
                int max = Math.max(this.blockTimeout, 10000);
                TicketSoldRepository repository =
                        (TicketSoldRepository) ((TicketPresenter) this.presenterOrManager).host;
                ((UsbPrinterPort) repository.target).write2(7, new byte[]{});
                long start = System.currentTimeMillis();

                while (true) {
                    PrinterStatus status = repository.readPrinterStatus();
                    if (status.offline || status.blockCounter == 1) {
                        return status;
                    }

                    if (System.currentTimeMillis() - start > max) {
                        throw new StarIOPortException(-1, "There was no response of the printer within the timeout period.");
                    }

                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    @Override
    public final int read(byte[] data, int offset, int length) throws StarIOPortException {
        switch (this.mode) {
            case 0:
                // The timeout value is taken before openUsbConnection runs, and openUsbConnection
                // does not change it.
                int timeout = this.timeout;
                this.openUsbConnection();
                byte[] pending = new byte[2];
                int count = 0;
                // Only for devices matched from the ESC/POS list: a vendor IN control request
                // (0xC0: device-to-host, vendor, device recipient), request 3 with length as its
                // value, fills two bytes. When both bytes are zero it returns 0 without a bulk
                // read.
                if (this.opened) {
                    ((UsbDeviceConnection) this.outputOrConnection).controlTransfer(192, 3, length, 0, pending, 2, this.timeout);
                    if (pending[0] == 0 && pending[1] == 0) {
                        return count;
                    }
                }

                // Bulk read from the IN endpoint sized by the whole data array. A negative result,
                // meaning an error or time-out, is reported as 0 bytes.
                int transferred = ((UsbDeviceConnection) this.outputOrConnection)
                        .bulkTransfer((UsbEndpoint) this.descriptorOrEndpointIn, data, data.length, timeout);
                if (transferred >= 0) {
                    count = transferred;
                }

                return count;
            default:
                int received;
                // Accessory mode never blocks. It moves up to length bytes from the front of the
                // shared list under the same lock that close2 and openAccessory use, returning 0
                // when the list is empty.
                synchronized (this.lockOrEmulation) {
                    int index = 0;
                    received = 0;
                    for (int taken = 0; taken < length && !((ArrayList) this.bufferOrDevice).isEmpty(); taken++) {
                        data[index] = (Byte) ((ArrayList) this.bufferOrDevice).get(0);
                        ((ArrayList) this.bufferOrDevice).remove(0);
                        received++;
                        index++;
                    }
                }
                return received;
        }
    }

    @Override
    public final void setLongTimeout() {
        switch (this.mode) {
            case 0:
                this.portTimeout = 30000;
                return;
            default:
                this.blockTimeout = 30000;
        }
    }

    @Override
    public final void write2(int length, byte[] data) throws StarIOPortException {
        switch (this.mode) {
            case 0:
                // Opens the device lazily, so the first write of a host-mode port also performs
                // device selection.
                this.openUsbConnection();
                byte[] chunk = new byte[length];
                System.arraycopy(data, 0, chunk, 0, length);

                int written = 0;
                // Sends at most 16384 bytes per bulk transfer. For a 40000-byte array passed
                // whole, the transfers are 16384, 16384 and 7232 bytes. A transfer of 0 stops the
                // loop without an error, and a negative one throws.
                while (written < length) {
                    int size = 16384;
                    if (16384 >= chunk.length) {
                        size = chunk.length;
                    }

                    int transferred = ((UsbDeviceConnection) this.outputOrConnection)
                            .bulkTransfer((UsbEndpoint) this.inputHandle, chunk, size, this.timeout);
                    if (transferred == 0) {
                        break;
                    }

                    if (transferred < 0) {
                        throw new StarIOPortException(-1, "unable to claim write");
                    }

                    written += transferred;
                    int remaining = data.length - written;
                    chunk = new byte[remaining];
                    System.arraycopy(data, written, chunk, 0, remaining);
                }

                return;
            default:
                // Does nothing if the accessory is already open. After close2 it reopens it.
                this.openAccessory();

                try {
                    ((FileOutputStream) this.outputOrConnection).write(data, 0, length);
                } catch (IOException e) {
                    throw new StarIOPortException(-1, "Write failed.");
                }
        }
    }

    /** Reads up to {@code length} bytes, dropping 4-byte automatic status messages. */
    public int readFiltered(int length, byte[] data) throws StarIOPortException {
        byte[] raw = new byte[length];
        int index = 0;
        int count = this.read(raw, 0, length);
        int kept = 0;

        // Drops 4-byte automatic status blocks. The first byte masked with 0x93 must equal 0x10,
        // and the next three must have bits 7 and 4 clear. For {0x10,0,0,0,0x41} only 0x41 is kept
        // and 1 is returned. A byte such as 0x12 fails the first test and is kept. data must hold
        // at least length bytes.
        while (index < count) {
            if (count - index >= 4 && (raw[index] & 0x93) == 16 && (raw[index + 1] & 0x90) == 0
                    && (raw[index + 2] & 0x90) == 0 && (raw[index + 3] & 0x90) == 0) {
                index += 4;
                continue;
            }

            data[kept] = raw[index];
            index++;
            kept++;
        }

        return kept;
    }

    public void openAccessory() throws StarIOPortException {
        // Repeated calls are harmless because everything happens only while no accessory is open.
        if (!this.opened) {
            UsbAccessory accessory = new AccessoryFinder((Context) this.contextOrSettings).findAccessory(this.address);
            if (accessory == null) {
                throw new StarIOPortException(-1, "Device not found.");
            }

            if (!new PermissionHelper((Context) this.contextOrSettings).checkPermission(accessory)) {
                throw new StarIOPortException(-1, "Permission denied");
            }

            UsbManager manager = (UsbManager) ((Context) this.contextOrSettings).getSystemService("usb");
            if (manager == null) {
                throw new StarIOPortException(-1, "Get system service failed.");
            }

            int attempts = 0;
            ParcelFileDescriptor descriptor;
            // The first call is attempt 0, so the total number of tries is timeout + 1 when
            // openAccessory keeps returning null.
            while (true) {
                descriptor = manager.openAccessory(accessory);
                if (descriptor != null || attempts >= this.timeout) {
                    break;
                }

                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                attempts++;
            }

            if (descriptor == null) {
                throw new StarIOPortException(-1, "Open failed.");
            }

            // Input and output streams share the one descriptor kept in descriptorOrEndpointIn,
            // which close2 closes after both streams.
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            FileInputStream input = new FileInputStream(fileDescriptor);
            FileOutputStream output = new FileOutputStream(fileDescriptor);
            // The repository and presenter built here are what the accessory-mode wait methods use
            // for status reads and writes.
            TicketSoldRepository repository = new TicketSoldRepository(14, this);
            this.descriptorOrEndpointIn = descriptor;
            this.inputHandle = input;
            this.outputOrConnection = output;
            this.presenterOrManager = new TicketPresenter(14, repository);
            this.opened = true;
            ((ReaderThread) this.readThread).start();

            // Bytes that reach the list within 20 ms of starting the reader are discarded. If the
            // sleep is interrupted, the list is not cleared.
            try {
                Thread.sleep(20L);
                synchronized (this.lockOrEmulation) {
                    ((ArrayList) this.bufferOrDevice).clear();
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public void openUsbConnection() throws StarIOPortException {
        String address = this.address;
        // Selection runs only while no device is held. close2 and the permission, claim and
        // descriptor failures below reset bufferOrDevice, so a later call retries from scratch.
        if ((UsbDevice) this.bufferOrDevice == null) {
            // "USB:" searches both product lists (3) and "USBVEN:" only the ESC/POS list (2).
            // startsWith("") is true for every string, so any other prefix gives 1, the other list
            // only.
            if (address.toUpperCase().startsWith("USB:")) {
                this.interfaceType = 3;
            } else if (address.toUpperCase().startsWith("USBVEN:")) {
                this.interfaceType = 2;
            } else if (address.toUpperCase().startsWith("")) {
                this.interfaceType = 1;
            }

            if (hasDuplicateSerial(appContext)) {
                throw new StarIOPortException(-1, "USB serial number is duplicated.");
            }

            // a numeric suffix selects the n-th printer, anything else is matched as serial or bus path
            int start = address.indexOf(":") + 1;
            String identifier = "";
            int printerIndex;
            // Digits only select the n-th match. "USB:2" gives printerIndex 2. "USB:SN:12345678"
            // hits a non-digit, so printerIndex is 0 and identifier is "SN:12345678". "USB:1-7"
            // also becomes an identifier. A missing suffix or digits too large for an int give
            // printerIndex 1. Without a colon, the whole address is the suffix.
            if (address.length() > start) {
                String suffix = address.substring(start);
                int position = 0;
                try {
                    while (true) {
                        if (position >= suffix.length()) {
                            printerIndex = Integer.parseInt(suffix);
                            break;
                        }
                        if (!Character.isDigit(suffix.charAt(position))) {
                            printerIndex = 0;
                            break;
                        }
                        position++;
                    }
                    if (printerIndex == 0) {
                        identifier = suffix;
                    }
                } catch (NumberFormatException e) {
                    printerIndex = 1;
                }
            } else {
                printerIndex = 1;
            }

            // The settings string decides the emulation, case-insensitively. Anything without
            // "ESCPOS" is treated as StarLine, and later status methods branch on this value.
            if (((String) this.contextOrSettings).toUpperCase(Locale.US).contains("ESCPOS")) {
                this.lockOrEmulation = "ESCPOS";
            } else {
                this.lockOrEmulation = "StarLine";
            }

            UsbManager manager = (UsbManager) appContext.getSystemService("usb");
            this.presenterOrManager = manager;
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            if (deviceList.isEmpty()) {
                throw new StarIOPortException(-1, "Cannot find printer");
            }

            // Devices are visited in the key order of the returned HashMap, which is not
            // specified, so index-based selection such as "USB:1" depends on that order.
            Set<String> keys = deviceList.keySet();
            int size = keys.size();
            String[] names = new String[size];
            keys.toArray(names);
            int[] escPosIds = escPosProductIds;
            int[] starIds = starProductIds;
            // Index search: matches counts product-id hits over vendor-1305 devices in visit
            // order, and the device where the count reaches printerIndex is taken. The list it
            // came from sets opened. If none reaches the count, device ends as null.
            if (printerIndex > 0) {
                int position = 0;
                int matches = 0;
                UsbDevice device;
                search:
                while (true) {
                    if (position >= size) {
                        device = null;
                        break;
                    }

                    device = deviceList.get(names[position]);
                    if (device.getVendorId() == 1305) {
                        int type = this.interfaceType;
                        if (type == 3 || type == 1) {
                            for (int id = 0; id < 17; id++) {
                                if (starIds[id] == device.getProductId()) {
                                    matches++;
                                }
                                if (matches == printerIndex) {
                                    this.opened = false;
                                    break search;
                                }
                            }
                        }

                        type = this.interfaceType;
                        if (type == 3 || type == 2) {
                            for (int id = 0; id < 6; id++) {
                                if (escPosIds[id] == device.getProductId()) {
                                    matches++;
                                }
                                if (matches == printerIndex) {
                                    this.opened = true;
                                    break search;
                                }
                            }
                        }
                    }
                    position++;
                }
                this.bufferOrDevice = device;
            } else {
                // Identifier search: only devices with permission and at least one interface are
                // compared. A match succeeds on the identifier without its first three characters
                // ("SN:" stripped) equal to the serial, on the whole identifier equal to the
                // serial, or on it equal to the bus path from parseUsbPath.
                int position = 0;
                UsbDevice device;
                search:
                while (true) {
                    if (position >= size) {
                        device = null;
                        break;
                    }

                    device = deviceList.get(names[position]);
                    if (device.getVendorId() == 1305) {
                        int type = this.interfaceType;
                        if (type == 3 || type == 1) {
                            for (int id = 0; id < 17; id++) {
                                if (starIds[id] == device.getProductId()) {
                                    if (new PermissionHelper(appContext, 0).checkPermission(device)
                                            && device.getInterfaceCount() > 0) {
                                        String serial = getValidSerial(device);
                                        String usbPath = parseUsbPath(device.getDeviceName());
                                        if (identifier.substring(3).equals(serial)) {
                                            this.opened = false;
                                            break search;
                                        }
                                        if (identifier.equals(serial)) {
                                            this.opened = false;
                                            break search;
                                        }
                                        if (identifier.equals(usbPath)) {
                                            this.opened = false;
                                            break search;
                                        }
                                    }
                                }
                            }
                        }

                        type = this.interfaceType;
                        if (type == 3 || type == 2) {
                            for (int id = 0; id < 6; id++) {
                                if (escPosIds[id] == device.getProductId()) {
                                    if (new PermissionHelper(appContext, 0).checkPermission(device)
                                            && device.getInterfaceCount() > 0) {
                                        String serial = getValidSerial(device);
                                        String usbPath = parseUsbPath(device.getDeviceName());
                                        if (identifier.substring(3).equals(serial)) {
                                            this.opened = true;
                                            break search;
                                        }
                                        if (identifier.equals(serial)) {
                                            this.opened = true;
                                            break search;
                                        }
                                        if (identifier.equals(usbPath)) {
                                            this.opened = true;
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    position++;
                }
                this.bufferOrDevice = device;
            }

            UsbDevice device = (UsbDevice) this.bufferOrDevice;
            if (device == null) {
                throw new StarIOPortException(-1, "Cannot find star micronics printer");
            }

            if (device.getInterfaceCount() == 0) {
                throw new StarIOPortException(-1, "Cannot find printer");
            }

            // Only interface 0 is used. Direction 128 is USB_DIR_IN and 0 is USB_DIR_OUT, so IN
            // goes to descriptorOrEndpointIn and OUT to inputHandle. With several endpoints of one
            // direction, the last one wins.
            UsbInterface usbInterface = ((UsbDevice) this.bufferOrDevice).getInterface(0);
            this.readThread = usbInterface;
            int endpointCount = usbInterface.getEndpointCount();
            for (int index = 0; index < endpointCount; index++) {
                UsbEndpoint endpoint = ((UsbInterface) this.readThread).getEndpoint(index);
                if (endpoint.getDirection() == 128) {
                    this.descriptorOrEndpointIn = endpoint;
                } else if (endpoint.getDirection() == 0) {
                    this.inputHandle = endpoint;
                }
            }

            if ((UsbEndpoint) this.descriptorOrEndpointIn == null || (UsbEndpoint) this.inputHandle == null) {
                throw new StarIOPortException(-1, "Missing usb endpiont");
            }

            // The helper runs first and the UsbManager permission is then checked on its own. On
            // denial the device is forgotten so the next call searches again.
            new PermissionHelper(appContext, 0).checkPermission((UsbDevice) this.bufferOrDevice);
            if (!((UsbManager) this.presenterOrManager).hasPermission((UsbDevice) this.bufferOrDevice)) {
                this.bufferOrDevice = null;
                throw new StarIOPortException(-1, "Permission denied");
            }

            UsbDeviceConnection connection =
                    ((UsbManager) this.presenterOrManager).openDevice((UsbDevice) this.bufferOrDevice);
            this.outputOrConnection = connection;
            if (connection == null) {
                throw new StarIOPortException(-1, "unable to connect to printer");
            }

            // Force-claims the interface when the device matched the non-ESC/POS list. A failed
            // claim closes the connection and clears the device.
            if (!connection.claimInterface((UsbInterface) this.readThread, !this.opened)) {
                connection.close();
                this.bufferOrDevice = null;
                throw new StarIOPortException(-1, "unable to claim interface");
            }

            int productId = ((UsbDevice) this.bufferOrDevice).getProductId();
            // For product ids 3 to 6 a standard GET_DESCRIPTOR request (0x80, request 6, value
            // 0x0100) must return the full 18-byte device descriptor within 200 ms, or the
            // connection is closed and the device cleared.
            if (productId == 3 || productId == 4 || productId == 5 || productId == 6) {
                byte[] descriptor = new byte[18];
                if (((UsbDeviceConnection) this.outputOrConnection).controlTransfer(128, 6, 256, 0, descriptor, 18, 200) != 18) {
                    connection.close();
                    this.bufferOrDevice = null;
                    throw new StarIOPortException(-1, "unable to get device descriptor");
                }
            }
        }
    }

    public PrinterStatus readPrinterStatus() throws StarIOPortException {
        // Host-only: this opens the device first and then branches on the emulation string that
        // openUsbConnection set.
        this.openUsbConnection();
        PrinterStatus status = new PrinterStatus();
        boolean first = true;
        byte[] raw = status.raw;
        if ("StarLine".equals((String) this.lockOrEmulation)) {
            // A first read of up to 100 bytes is thrown away. A reply of 7 or more bytes in the
            // next read is parsed directly without sending a request.
            this.read(new byte[100], 0, 100);
            if ((status.rawLength = this.read(raw, 0, raw.length)) >= 7) {
                a_2.m(status);
                return status;
            }

            // Otherwise it requests status and keeps reading for up to 3000 ms. The first
            // 7-byte-or-longer reply is skipped and the second is passed to a_2.m.
            this.write2(4, new byte[]{});
            long start = System.currentTimeMillis();
            while (true) {
                if ((status.rawLength = this.read(raw, 0, raw.length)) >= 7) {
                    // the first complete response is discarded
                    if (first) {
                        first = false;
                        continue;
                    }
                    a_2.m(status);
                    return status;
                }

                if (3000L < System.currentTimeMillis() - start) {
                    throw new StarIOPortException(-1, "unable to read status");
                }
            }
        }

        // ESCPOS: three request/reply rounds share one 3000 ms budget counted from start. Each
        // round waits in 10 ms steps for a filtered reply whose first byte masked with 0x93 equals
        // 0x12.
        if ("ESCPOS".equals((String) this.lockOrEmulation)) {
            long start = System.currentTimeMillis();
            this.write2(6, new byte[]{});
            this.write2(3, new byte[]{});
            while ((status.rawLength = this.readFiltered(raw.length, raw)) < 1 || (raw[0] & 0x93) != 18) {
                if (3000L < System.currentTimeMillis() - start) {
                    throw new StarIOPortException(-1, "There was no response of the printer within the timeout period.");
                }

                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                }
            }

            a_2.h(status, "Online/CashDrawer");
            // The status object is reused by each parse, so values needed later are copied out
            // between rounds.
            boolean drawerOffline = status.offline;
            this.write2(3, new byte[]{});
            while ((status.rawLength = this.readFiltered(raw.length, raw)) < 1 || (raw[0] & 0x93) != 18) {
                if (3000L < System.currentTimeMillis() - start) {
                    throw new StarIOPortException(-1, "There was no response of the printer within the timeout period.");
                }

                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                }
            }

            a_2.h(status, "CoverOpen");
            boolean coverOpen = status.coverOpen;
            boolean coverOffline = status.offline;
            this.write2(3, new byte[]{});
            while ((status.rawLength = this.readFiltered(raw.length, raw)) < 1 || (raw[0] & 0x93) != 18) {
                if (3000L < System.currentTimeMillis() - start) {
                    throw new StarIOPortException(-1, "There was no response of the printer within the timeout period.");
                }

                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                }
            }

            a_2.h(status, "PaperEmpty");
            boolean paperOffline = status.offline;
            // The result keeps the third parse plus the cover state from the second round, and it
            // is offline if any of the three rounds reported offline.
            status.coverOpen = coverOpen;
            status.offline = drawerOffline || coverOffline || paperOffline;
            return status;
        }

        // Reached only when the emulation is neither StarLine nor ESCPOS, giving a status with
        // nothing parsed.
        return status;
    }
}
