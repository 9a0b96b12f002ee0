package sender;

import java.util.concurrent.atomic.AtomicInteger;

import app.printer.PrinterSender;

/**
 * Records, on the main thread, the step a Star print reached in its pass: 0 looking up the
 * printer, 1 port open and checked, 2 printed.
 */
public final class PrinterStatusRunnable implements Runnable {
    public final PrinterSender sender;
    public final AtomicInteger stage;
    public final int step;

    public PrinterStatusRunnable(PrinterSender sender, AtomicInteger stage, int step) {
        this.sender = sender;
        this.stage = stage;
        this.step = step;
    }

    @Override
    public final void run() {
        this.sender.progress = this.step;
    }
}
