package standin;

// Stand-in for a network receipt printer, for the tests: a TCP server on 127.0.0.1 that the app's
// TcpPrinterPort ("TCP:127.0.0.1") reaches. It keeps every byte it receives and answers only what
// that port reads back: the firmware information request (ESC # * LF NUL) with a model text whose
// version is below 2.4 (so the port keeps its plain protocol), and the status requests
// (ESC ACK SOH, ESC v) with one paper sensor byte.

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class StandInPrinter {
    /** TcpPrinterPort.connect always dials this port. */
    public static final int PORT = 9100;

    private static final byte[] FIRMWARE_REQUEST = {27, 35, 42, 10, 0};
    private static final byte[] STATUS_REQUEST = {27, 6, 1};
    private static final byte[] REALTIME_STATUS_REQUEST = {27, 118};

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile String firmwareInfo = "StandIn Ver1.0";
    private volatile boolean paperEmpty;
    private volatile int connections;
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private ServerSocket serverSocket;
    private String host;

    /** Listens on 127.0.0.1:9100. */
    public void start() throws IOException {
        start("127.0.0.1", PORT);
    }

    /** Listens on host:port (any loopback address, e.g. 127.0.0.2, to run two at once). */
    public synchronized void start(String host, int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        this.serverSocket = socket;
        this.host = host;
        Thread acceptor = new Thread(() -> accept(socket), "standin-printer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
            serverSocket = null;
        }
    }

    /** The port name the app's printer settings take for this printer. */
    public synchronized String getPortName() {
        return "TCP:" + host;
    }

    /** Every byte received so far, over all connections, status requests included. */
    public byte[] getBytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** The bytes received so far as text (ISO-8859-1, one char per byte). */
    public String getText() {
        return new String(getBytes(), StandardCharsets.ISO_8859_1);
    }

    public void reset() {
        synchronized (received) {
            received.reset();
        }
    }

    /** A printer out of paper answers its status with the paper-empty bits: the app sees it offline. */
    public void setPaperEmpty(boolean paperEmpty) {
        this.paperEmpty = paperEmpty;
    }

    /** The model text after "ESC # * ,"; its "VerN.N" is the firmware version the port reads. */
    public void setFirmwareInfo(String firmwareInfo) {
        this.firmwareInfo = firmwareInfo;
    }

    /** How many connections the app has opened. */
    public int getConnections() {
        return connections;
    }

    /** How many of the app's connections are still open. */
    public int getOpenConnections() {
        return open.get();
    }

    private void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                connections++;
                open.incrementAndGet();
                Thread reader = new Thread(() -> serve(client), "standin-printer-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        byte[] tail = new byte[FIRMWARE_REQUEST.length];
        int seen = 0;
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] chunk = new byte[1024];
            int read;
            while ((read = in.read(chunk)) != -1) {
                synchronized (received) {
                    received.write(chunk, 0, read);
                }
                for (int i = 0; i < read; i++) {
                    System.arraycopy(tail, 1, tail, 0, tail.length - 1);
                    tail[tail.length - 1] = chunk[i];
                    seen++;
                    if (endsWith(tail, seen, FIRMWARE_REQUEST)) {
                        out.write(new byte[]{27, 35, 42, 44});
                        out.write(firmwareInfo.getBytes(StandardCharsets.US_ASCII));
                        out.write(new byte[]{10, 0});
                        out.flush();
                    } else if (endsWith(tail, seen, STATUS_REQUEST) || endsWith(tail, seen, REALTIME_STATUS_REQUEST)) {
                        // Paper sensor byte (PrinterStatus.parseSensorStatus): 0x0C is paper empty.
                        out.write(paperEmpty ? 0x0C : 0x00);
                        out.flush();
                    }
                }
            }
        } catch (IOException e) {
            // The app closed or dropped the connection.
        } finally {
            open.decrementAndGet();
        }
    }

    private static boolean endsWith(byte[] tail, int seen, byte[] pattern) {
        if (seen < pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (tail[tail.length - pattern.length + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }
}
