/*
 * checkPermission returns at once when there is no UsbManager, no device or accessory, or
 * permission is already held. Otherwise it registers a one-shot receiver, sends the system request
 * with a broadcast PendingIntent, waits through await, and then reads hasPermission again. On the
 * main thread await returns immediately, so the result is the state before the user has answered.
 * hasPermission only delegates to checkPermission.
 */
package permissions;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Checks the app's permission to use a USB printer (host device or accessory). When the app has
 * none yet it asks the user, and off the main thread it waits up to 10 seconds for the answer.
 */
public final class PermissionHelper {
    /**
     * Both the PendingIntent and the receiver's filter use this action, so the two must match for
     * the answer to be heard.
     */
    public static final String ACTION_USB_PERMISSION = "com.tallenix.app.USB_PERMISSION";

    public final Context context;
    /**
     * Used as the PendingIntent request code; helpers with different codes get separate
     * PendingIntents.
     */
    public final int requestCode;

    public PermissionHelper(Context context) {
        this(context, 0);
    }

    public PermissionHelper(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public final boolean checkPermission(UsbDevice device) {
        UsbManager manager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        if (manager == null || device == null) {
            return false;
        }
        if (manager.hasPermission(device)) {
            return true;
        }
        // The receiver is registered before the request is sent, so even an answer that arrives at
        // once still counts down the latch.
        CountDownLatch answered = register();
        manager.requestPermission(device, pendingIntent());
        await(answered);
        // Read again after waiting: after a 10 second timeout, or on the main thread, this can
        // still be false.
        return manager.hasPermission(device);
    }

    public final boolean checkPermission(UsbAccessory accessory) {
        UsbManager manager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        if (manager == null || accessory == null) {
            return false;
        }
        if (manager.hasPermission(accessory)) {
            return true;
        }
        CountDownLatch answered = register();
        manager.requestPermission(accessory, pendingIntent());
        await(answered);
        return manager.hasPermission(accessory);
    }

    public final boolean hasPermission(UsbAccessory accessory) {
        return checkPermission(accessory);
    }

    private PendingIntent pendingIntent() {
        // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system add
        // its answer extras to the intent.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        // Limiting the intent to this package keeps the broadcast inside the app.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(this.context.getPackageName());
        return PendingIntent.getBroadcast(this.context, this.requestCode, intent, flags);
    }

    private CountDownLatch register() {
        final CountDownLatch answered = new CountDownLatch(1);
        // The receiver is registered and unregistered on this same context, the application one
        // when there is one.
        final Context appContext = this.context.getApplicationContext() != null
                ? this.context.getApplicationContext() : this.context;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Each receiver takes only the first answer and then unregisters itself.
                answered.countDown();
                appContext.unregisterReceiver(this);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the export flag can be given; NOT_EXPORTED keeps other apps from sending
            // this action to it.
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        return answered;
    }

    // The answer arrives on the main thread, so only other threads can wait for it.
    private static void await(CountDownLatch answered) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            answered.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            // The interrupt flag is set again so callers can still see it; the permission is then
            // read as it stands.
            Thread.currentThread().interrupt();
        }
    }
}
