package printer.bluetooth;

import android.content.Context;

import com.starmicronics.stario.StarIOPortException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A Star printer port: Bluetooth ("BT:"), TCP ("TCP:") or USB ("USB:"), chosen by the port name
 * given to open. Each port names its operations its own way (BluetoothPort writeBytes,
 * UsbPrinterPort write2, ...): the callers' names (write, beginCheck, endCheck, ...) lead to the
 * first of those names, and each of those, when a port does not override it, leads to the next.
 * The last one of each row throws, so a port that overrides none of them fails plainly.
 */
public abstract class PortBase {
    // The port name open was given
    public String openedName;

    public static PortBase open(String portName, String settings, int timeoutMillis, Context context)
            throws StarIOPortException {
        if (portName == null) {
            throw new StarIOPortException(-1, "Invalid port name");
        }
        String upper = portName.toUpperCase();
        PortBase port;
        if (upper.startsWith("TCP:")) {
            TcpPrinterPort tcpPort = new TcpPrinterPort();
            tcpPort.portName = portName;
            tcpPort.timeout = timeoutMillis;
            tcpPort.noDelay = true;
            tcpPort.keepAlive = true;
            tcpPort.connect();
            try {
                tcpPort.modelName = readFirmwareInfo(tcpPort, timeoutMillis);
            } catch (StarIOPortException e) {
                tcpPort.close();
                throw e;
            }
            port = tcpPort;
        } else if (upper.startsWith("BT:")) {
            BluetoothPort bluetoothPort = new BluetoothPort();
            bluetoothPort.target = portName;
            bluetoothPort.options = settings == null ? "" : settings;
            bluetoothPort.timeout = timeoutMillis;
            bluetoothPort.channel = -1;
            bluetoothPort.openConnection();
            port = bluetoothPort;
        } else if (upper.startsWith("USB")) {
            // A Star accessory the app may use is opened in accessory mode; otherwise the port
            // looks the printer up among the USB host devices.
            if (context != null && new AccessoryFinder(context).findAccessory(portName) != null) {
                port = new UsbPrinterPort(timeoutMillis, context, portName);
            } else {
                if (context != null) {
                    UsbPrinterPort.appContext = context.getApplicationContext();
                }
                UsbPrinterPort usbPort = new UsbPrinterPort();
                usbPort.address = portName;
                usbPort.contextOrSettings = settings == null ? "" : settings;
                usbPort.timeout = timeoutMillis;
                usbPort.portTimeout = timeoutMillis;
                usbPort.openUsbConnection();
                port = usbPort;
            }
        } else {
            throw new StarIOPortException(-1, "Invalid port name");
        }
        port.openedName = portName;
        return port;
    }

    public static void release(PortBase port) throws StarIOPortException {
        if (port != null) {
            port.close();
        }
    }

    /**
     * Asks a TCP printer for its model and firmware version ("ESC # * LF NUL"); the reply runs up to
     * LF NUL. The text after the "ESC # * ," header is returned.
     */
    public static String readFirmwareInfo(PortBase port, int timeoutMillis) throws StarIOPortException {
        port.write(5, new byte[]{27, 35, 42, 10, 0});
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] chunk = new byte[128];
        long start = System.currentTimeMillis();
        while (true) {
            int read = port.read(chunk, 0, chunk.length);
            reply.write(chunk, 0, read);
            byte[] bytes = reply.toByteArray();
            int end = bytes.length;
            if (end >= 2 && bytes[end - 2] == 10 && bytes[end - 1] == 0) {
                int from = 0;
                for (int i = 0; i + 3 < end; i++) {
                    if (bytes[i] == 27 && bytes[i + 1] == 35 && bytes[i + 2] == 42 && bytes[i + 3] == 44) {
                        from = i + 4;
                        break;
                    }
                }
                return new String(bytes, from, end - 2 - from);
            }
            if (System.currentTimeMillis() - start > Math.max(timeoutMillis, 10000)) {
                throw new StarIOPortException(-1, "Failed to read the firmware information");
            }
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                throw new StarIOPortException(-1, e.getMessage());
            }
        }
    }

    public synchronized String getPortName() {
        return this.openedName;
    }

    // Write: write -> writeBytes (Bluetooth, TCP) -> write2 (USB)
    public void write(int length, byte[] data) throws StarIOPortException {
        this.writeBytes(length, data);
    }

    public void writeBytes(int length, byte[] data) throws StarIOPortException {
        this.write2(length, data);
    }

    public void write2(int length, byte[] data) throws StarIOPortException {
        throw new StarIOPortException(-1, "Port cannot write");
    }

    // Read: read (TCP, USB) -> readBytes (Bluetooth)
    public int read(byte[] data, int offset, int length) throws StarIOPortException {
        return this.readBytes(data, offset, length);
    }

    public int readBytes(byte[] data, int offset, int length) throws StarIOPortException {
        throw new StarIOPortException(-1, "Port cannot read");
    }

    /** The ports write straight to their streams, so there is nothing held back to send. */
    public void flush() throws StarIOPortException {
    }

    // Begin of a checked block: beginCheck -> checkStatus (TCP) -> waitForStatusChange (USB)
    // -> queryStatus (Bluetooth)
    public PrinterStatus beginCheck() throws StarIOPortException {
        return this.checkStatus();
    }

    public PrinterStatus checkStatus() throws StarIOPortException {
        return this.waitForStatusChange();
    }

    public PrinterStatus waitForStatusChange() throws StarIOPortException {
        return this.queryStatus();
    }

    public PrinterStatus queryStatus() throws StarIOPortException {
        throw new StarIOPortException(-1, "Port cannot begin a checked block");
    }

    // End of a checked block: endCheck -> getEndStatus (TCP) -> waitForStatusFinish (USB)
    // -> beginCheckedBlock (Bluetooth)
    public PrinterStatus endCheck() throws StarIOPortException {
        return this.getEndStatus();
    }

    public PrinterStatus getEndStatus() throws StarIOPortException {
        return this.waitForStatusFinish();
    }

    public PrinterStatus waitForStatusFinish() throws StarIOPortException {
        return this.beginCheckedBlock();
    }

    public PrinterStatus beginCheckedBlock() throws StarIOPortException {
        throw new StarIOPortException(-1, "Port cannot end a checked block");
    }

    // End-of-block timeout of 30 s: resetTimeout (TCP) -> setLongTimeout (USB) -> setDefaultTimeout
    // (Bluetooth)
    public void resetTimeout() {
        this.setLongTimeout();
    }

    public void setLongTimeout() {
        this.setDefaultTimeout();
    }

    public void setDefaultTimeout() {
    }

    // Close: close (Bluetooth, TCP) -> close2 (USB)
    public void close() throws StarIOPortException {
        this.close2();
    }

    public void close2() {
    }
}
