/*
 * Talks to a networked printer over a raw TCP socket on port 9100, overriding PortBase's write,
 * read, status and close operations. Each I/O method connects lazily when the socket exists but is
 * not yet connected, then uses the shared input and output streams. checkStatus reads a one-byte
 * status, picks the protocol from the firmware version and records it in newProtocol. getEndStatus
 * later uses that flag to choose between an acknowledged wait followed by a status read, or a
 * polled ESC v query. Socket and stream failures in the read, write and status calls are rethrown
 * as StarIOPortException with code -1.
 */
package printer.bluetooth;

import android.support.v4.media.session.a_2;

import com.starmicronics.stario.StarIOPortException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class TcpPrinterPort extends PortBase {
    /**
     * Applied to the socket as SO_KEEPALIVE on each connect, as noDelay is applied as TCP_NODELAY.
     */
    public boolean keepAlive;
    public String modelName;
    /**
     * Set by checkStatus from the firmware version and read by getEndStatus, so checkStatus must
     * run first for the acknowledged path to be taken.
     */
    public boolean newProtocol;
    public boolean noDelay;
    /**
     * connect drops its first four characters and uses the rest as the host name or address.
     */
    public String portName;
    /**
     * Both streams are recreated by each connect, wrap the current socket and are closed by close.
     */
    public DataInputStream input;
    public DataOutputStream output;
    /**
     * Must be non-null before any I/O call, since those calls test isConnected on it and connect
     * only when that is false.
     */
    public Socket socket;
    /**
     * Milliseconds. resetTimeout sets 30000, and getEndStatus passes it on with a 10000 ms floor.
     */
    public int statusTimeout;
    /**
     * Milliseconds, used as both the connect and the read timeout of the socket and as the
     * acknowledgement wait in checkStatus.
     */
    public int timeout;

    @Override
    public final void close() {
        // Flush and drain run first. If either throws, the labelled break skips both shutdown
        // steps, but the streams and socket are still closed below.
        block3:{
            try {
                try {
                    this.output.flush();
                    byte[] arrby = new byte[200];
                    // Drain any pending input before shutting down
                    while (this.input.available() > 0 && this.input.read(arrby, 0, 200) >= 200) {
                    }
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                    break block3;
                }
                // Input and output are shut down separately so a failure on one does not stop the
                // other.
                try {
                    this.socket.shutdownInput();
                }
                catch (IOException iOException) {}
                try {
                    this.socket.shutdownOutput();
                }
                catch (IOException iOException) {}
            }
            catch (Throwable throwable) {
                // On any unchecked error, the same three resources are closed and then the error
                // is rethrown unchanged, even if closing the socket itself fails.
                if (this.input != null) {
                    try {
                        this.input.close();
                    }
                    catch (IOException iOException) {}
                }
                if (this.output != null) {
                    try {
                        this.output.close();
                    }
                    catch (IOException iOException) {}
                }
                if (this.socket != null) {
                    try {
                        this.socket.close();
                        throw throwable;
                    }
                    catch (IOException iOException) {
                        throw throwable;
                    }
                }
                throw throwable;
            }
        }
        // On the normal path each resource is closed if present, and close errors are ignored.
        if (this.input != null) {
            try {
                this.input.close();
            }
            catch (IOException iOException) {}
        }
        if (this.output != null) {
            try {
                this.output.close();
            }
            catch (IOException iOException) {}
        }
        if (this.socket != null) {
            try {
                this.socket.close();
            }
            catch (IOException iOException) {}
        }
    }

    @Override
    public final PrinterStatus checkStatus() throws StarIOPortException {
        // The one-byte status is fetched first, and an offline flag aborts before any firmware
        // query or handshake.
        PrinterStatus printerStatus = this.readStatus();
        if (printerStatus.offline) {
            throw new StarIOPortException(-1, "Printer is offline");
        }
        // Firmware version 2.4 or later selects the acknowledged protocol
        this.newProtocol = Float.parseFloat((String)a_2.e(this.modelName).get("FirmwareVersion")) >= 2.4F;
        if (this.newProtocol) {
            byte[] arrby = new byte[]{};
            byte[] arrby2 = new byte[]{};
            byte[] arrby3 = new byte[12];
            System.arraycopy(arrby, 0, arrby3, 0, 6);
            System.arraycopy(arrby2, 0, arrby3, 6, 6);
            this.writeBytes(12, arrby3);
            // waitForResponse raises this wait to at least 10000 ms. A timeout becomes a "does not
            // respond" error, while read failures keep their message.
            try {
                this.waitForResponse(this.timeout);
            }
            catch (TimeoutException timeoutException) {
                throw new StarIOPortException(-1, "Printer does not respond.");
            }
            catch (StarIOPortException starIOPortException) {
                throw new StarIOPortException(-1, starIOPortException.getMessage());
            }
            this.writeBytes(6, arrby);
            return printerStatus;
        }
        return printerStatus;
    }

    @Override
    public final PrinterStatus getEndStatus() throws StarIOPortException {
        // In the acknowledged protocol a 6-byte block is sent, the acknowledgement is awaited for
        // statusTimeout (at least 10000 ms), and then a fresh one-byte status is taken.
        if (this.newProtocol) {
            byte[] arrby = new byte[]{};
            this.writeBytes(6, arrby);
            try {
                this.waitForResponse(this.statusTimeout);
            }
            catch (TimeoutException timeoutException) {
                throw new StarIOPortException(-1, timeoutException.getMessage());
            }
            catch (StarIOPortException starIOPortException) {
                throw new StarIOPortException(-1, starIOPortException.getMessage());
            }
            return this.readStatus();
        }
        try {
            // The legacy protocol polls with ESC v and waits at least 10000 ms, so a statusTimeout
            // of 5000 becomes 10000 while the default 30000 is kept.
            int n = this.statusTimeout;
            return this.queryParsedStatus(n <= 10000 ? 10000 : n);
        }
        catch (StarIOPortException starIOPortException) {
            throw new StarIOPortException(-1, starIOPortException.getMessage());
        }
    }

    @Override
    public final synchronized String getPortName() {
        return this.portName;
    }

    @Override
    public final int read(byte[] arrby, int n, int n2) throws StarIOPortException {
        int n3;
        block4: {
            try {
                // Connects lazily on first use. At most n2 bytes are stored from index 0 of the
                // array, and the call blocks up to the socket read timeout.
                if (!this.socket.isConnected()) {
                    this.connect();
                }
                n3 = this.input.read(arrby, 0, n2);
                break block4;
            }
            catch (IOException iOException) {
                throw new StarIOPortException(-1, "Failed to read");
            }
        }
        // End of stream is reported as 0 rather than -1, so waitForResponse treats it like no data
        // and keeps polling until its deadline.
        if (n3 == -1) {
            return 0;
        }
        return n3;
    }

    @Override
    public final void resetTimeout() {
        // Restores the 30000 ms status wait used by getEndStatus.
        this.statusTimeout = 30000;
    }

    @Override
    public final void writeBytes(int n, byte[] arrby) throws StarIOPortException {
        int n2;
        int n3;
        try {
            if (!this.socket.isConnected()) {
                this.connect();
            }
            // Large payloads are sent in chunks of at most 1024 bytes
            if (1024 < n) {
                // Example for n = 2500: the writes cover 0–1024, 1024–2048 and 2048–2500, after
                // which n5 drops to 0 and n2 reaches n, ending the loop. For n = 2048 the second
                // chunk stays 1024 because the remainder is not below 1024.
                int n5 = 1024;
                n3 = 0;
                n2 = 0;
                while (n2 < n) {
                    this.output.write(arrby, n3, n5);
                    n3 = n2 + n5;
                    int n7 = n - n3;
                    if (n7 < 1024) {
                        n5 = n7;
                    }
                    n2 = n3;
                }
            } else {
                // Small payloads go out in a single write. No flush is issued here.
                this.output.write(arrby, 0, n);
            }
            return;
        }
        catch (IOException iOException) {
            // Any stream failure, including one partway through a chunked write, is reported
            // without detail.
            throw new StarIOPortException(-1, "Failed to write");
        }
    }

    public final PrinterStatus queryParsedStatus(int n) throws StarIOPortException {
        try {
            if (!this.socket.isConnected()) {
                this.connect();
            }
            // ESC v (0x1B 0x76) is sent and flushed, then the input is polled every 200 ms for one
            // status byte.
            byte[] arrby = new byte[]{'\u001b', 'v'};
            this.output.write(arrby, 0, 2);
            this.output.flush();
            long l = System.currentTimeMillis();
            do {
                PrinterStatus printerStatus = new PrinterStatus();
                int n2 = 0;
                // available() is checked first so the read does not wait on the socket timeout. n2
                // stays 0 when nothing has arrived.
                if (this.input.available() != 0) {
                    n2 = this.input.read(printerStatus.data, 0, 1);
                }
                if (n2 == 1) {
                    a_2.r(printerStatus);
                    return printerStatus;
                }
                // The deadline counts from just after the query is sent and is checked after each
                // empty poll, so the wait can overrun n by up to one 200 ms sleep.
                if (System.currentTimeMillis() - l > (long)n) {
                    throw new TimeoutException("There was no response of the printer within the timeout period.");
                }
                try {
                    // Interrupts are swallowed here, so polling continues until a byte arrives or
                    // the deadline passes.
                    Thread.sleep(200L);
                }
                catch (InterruptedException interruptedException) {
                }
            } while (true);
        }
        catch (TimeoutException timeoutException) {
            // The timeout message is passed through as is. Any other error, including socket
            // errors, gets a "Failed to get parsed status" prefix.
            throw new StarIOPortException(-1, timeoutException.getMessage());
        }
        catch (Exception exception) {
            throw new StarIOPortException(-1, "Failed to get parsed status: " + exception.getMessage());
        }
    }

    // Waits until the printer answers with byte 38 or 39
    public final void waitForResponse(int n) throws StarIOPortException, TimeoutException {
        // Any timeout of 10000 ms or less becomes 10000, while 30000 stays 30000.
        if (n <= 10000) {
            n = 10000;
        }
        long l = System.currentTimeMillis();
        byte[] arrby = new byte[1];
        do {
            int n2 = 0;
            try {
                // Each read may block up to the socket read timeout. A socket timeout or other
                // read failure ends the wait with a port exception rather than a TimeoutException.
                n2 = this.read(arrby, 0, 1);
            }
            catch (StarIOPortException starIOPortException) {
                throw new StarIOPortException(-1, starIOPortException.getMessage());
            }
            // Bytes other than the two accepted values are discarded and polling continues.
            if (n2 > 0 && (arrby[0] == 38 || arrby[0] == 39)) break;
            if (System.currentTimeMillis() - l > (long)n) {
                throw new TimeoutException("There was no response of the printer within the timeout period.");
            }
            try {
                Thread.sleep(100L);
            }
            catch (InterruptedException interruptedException) {
                // Unlike queryParsedStatus, an interrupt here aborts the wait.
                throw new StarIOPortException(-1, "called interrupt() during Thread.sleep()");
            }
        } while (true);
    }

    public final synchronized void connect() throws StarIOPortException {
        // Everything after the first four characters is the host. A portName shorter than four
        // characters makes substring throw.
        Object object = this.portName.substring(4);
        try {
            InetSocketAddress inetSocketAddress = new InetSocketAddress((String)object, 9100);
            // A new socket and new streams replace the previous ones on every call.
            this.socket = new Socket();
            this.socket.setSoTimeout(this.timeout);
            // timeout bounds the connect attempt and every later blocking read. A value of 0 means
            // waiting indefinitely for both.
            this.socket.connect(inetSocketAddress, this.timeout);
            this.socket.setSoTimeout(this.timeout);
            this.socket.setKeepAlive(this.keepAlive);
            this.socket.setTcpNoDelay(this.noDelay);
            this.output = new DataOutputStream(this.socket.getOutputStream());
            this.input = new DataInputStream(this.socket.getInputStream());
            return;
        }
        catch (UnknownHostException unknownHostException) {
            // An unresolvable host gets a fixed message, while other I/O errors keep their own.
            throw new StarIOPortException(-1, "Cannot connect to printer");
        }
        catch (IOException iOException) {
            throw new StarIOPortException(-1, iOException.getMessage());
        }
    }

    public final PrinterStatus readStatus() throws StarIOPortException {
        try {
            int n;
            if (!this.socket.isConnected()) {
                this.connect();
            }
            // Up to 5 attempts are made, each resending ESC 6 1 (27, 6, 1) and pausing 1000 ms
            // whenever no byte is ready, so a silent printer fails after about 5 seconds.
            for (n = 0; n < 5; ++n) {
                byte[] arrby = new byte[]{27, 6, 1};
                this.output.write(arrby, 0, 3);
                if (this.input.available() == 0) {
                    try {
                        Thread.sleep(1000L);
                    }
                    catch (InterruptedException interruptedException) {
                        throw new StarIOPortException(-1, "Firmware check firmware");
                    }
                    continue;
                }
                PrinterStatus printerStatus = new PrinterStatus();
                // A read that yields no byte, such as -1 at end of stream, counts as a failed
                // attempt and is retried after the same pause.
                if (this.input.read(printerStatus.data, 0, 1) != 1) {
                    try {
                        Thread.sleep(1000L);
                    }
                    catch (InterruptedException interruptedException) {
                        throw new StarIOPortException(-1, "Firmware check firmware");
                    }
                    continue;
                }
                a_2.r(printerStatus);
                return printerStatus;
            }
        }
        catch (IOException iOException) {
            throw new StarIOPortException(-1, "Failed to get parsed status");
        }
        // Reached only when all five attempts got no status byte.
        throw new StarIOPortException(-1, "Failed to get parsed status");
    }
}
