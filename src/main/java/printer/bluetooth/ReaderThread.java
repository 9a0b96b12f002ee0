package printer.bluetooth;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Copies bytes from the port's input stream into its receive buffer while the port is running.
 */
public final class ReaderThread extends Thread {

  public ReaderThread(UsbPrinterPort port) {
    super();
    this.connection = port;
  }

  @Override
  public final void run() {
    super.run();
    // Runs while opened stays set; clearing it stops the thread after the current read.
    while (this.connection.opened) {
      try {
        byte[] buffer = new byte[1024];
        FileInputStream inputStream = (FileInputStream) this.connection.inputHandle;
        // A read of -1 at end of stream adds nothing, and the loop carries on.
        int count = inputStream.read(buffer, 0, 1024);

        // Appending under the emulation lock lets other holders of that lock see whole chunks.
        synchronized (this.connection.lockOrEmulation) {
          for (int i = 0; i < count; ++i) {
            ((ArrayList) this.connection.bufferOrDevice).add(buffer[i]);
          }
        }
      } catch (Exception ignore) {
      }

      // The pause keeps the loop from spinning when reads return at once.
      try {
        Thread.sleep(10L);
      } catch (InterruptedException ignore) {
      }
    }

  }

  public final UsbPrinterPort connection;
}
