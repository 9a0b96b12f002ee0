package com.tallenix.app.connection;

import app.receipt.ReceiptHelper;
import app.ui.lotterystatus.PeriodicTask;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Second half of the random-source loop that BasicApp starts on ReceiptHelper.secondInstance
 * (primary: the SecureRandom the ticket draws use, secondary: its Timer): PeriodicTask type 1
 * schedules this task after a random delay; it advances the generator once per second of that
 * delay and schedules PeriodicTask type 1 again.
 */
public final class ReconnectTask extends TimerTask {
    public final ReceiptHelper helper;
    public final int delaySeconds;

    public ReconnectTask(ReceiptHelper helper, int delaySeconds) {
        this.helper = helper;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final void run() {
        SecureRandom random = (SecureRandom) helper.primary;
        for (int i = 0; i < delaySeconds; i++) {
            random.nextInt();
        }
        ((Timer) helper.secondary).schedule(new PeriodicTask(1, helper), 0L);
    }
}
