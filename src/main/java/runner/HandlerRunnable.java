package runner;

import app.lottery.sales.DispatchTask;

/**
 * A runnable bound to a holder, by mode: the same task as app.lottery.sales.DispatchTask of that
 * mode. Mode 16 takes the start-up holder of the main-thread Handler (ReceiptHelper kind 10, built
 * by BasicApp): it hands the holder's content (the lottery uuid LotteryStatusFragment stores) to
 * the receipt printer and reposts itself on the Handler every 30 seconds.
 */
public final class HandlerRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public HandlerRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        new DispatchTask(mode, target).run();
    }
}
