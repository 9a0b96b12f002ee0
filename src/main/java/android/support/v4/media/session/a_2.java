package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers that the release build merged into one class (named after a class of the
 * support library), each mapped onto the real API or doing the app's own computation.
 */
public final class a_2 {
    private a_2() {}

    /**
     * The check digit of a UPC/EAN code over its first n ASCII digits: weights 3 and 1
     * alternate from the rightmost digit. Returned as an ASCII digit.
     */
    public static byte a(int n, byte[] data) {
        int sum = 0;
        for (int i = n - 1; i >= 0; i--) {
            int digit = data[i] - '0';
            sum += ((n - 1 - i) % 2 == 0) ? digit * 3 : digit;
        }
        return (byte) ('0' + (10 - sum % 10) % 10);
    }

    /** closeFinally: closes the cursor, keeping a close failure as suppressed by cause. */
    public static void C(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** Fills a status read from a Star port from its automatic status reply. */
    public static void m(printer.bluetooth.PrinterStatus status) {
        status.parseAutomaticStatus();
    }

    /** AppCompatResources.getColorStateList */
    public static ColorStateList N(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** The IPv4 addresses of this device's network interfaces that are up and not loopback. */
    public static List<InetAddress> n() {
        List<InetAddress> addresses = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.getAddress().length == 4 && !address.isLoopbackAddress()) {
                        addresses.add(address);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to list
        }
        return addresses;
    }

    /**
     * bundleOf: a Bundle of the given (key, value) pairs (android.util.Pair), each value put
     * under its own type.
     */
    public static Bundle p(Object[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Object item : pairs) {
            android.util.Pair<?, ?> pair = (android.util.Pair<?, ?>) item;
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** Preconditions.checkNotNull: the value, or a NullPointerException with the message. */
    public static <T> T w(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** ContextCompat.checkSelfPermission */
    public static int z(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    // ── Star printer status and commands (printer.bluetooth ports, app.barcode.EscPosBuilder) ──

    /** Size of a Star automatic status reply, from its header byte. */
    public static int b(byte header) {
        return printer.bluetooth.PrinterStatus.replySize(header);
    }

    /**
     * Bluetooth connect retry time: when the port settings (after ';') hold an "r" option, its
     * number of seconds (or baseTimeout ms when it has none); -1 when the port does not retry.
     */
    public static int c(int baseTimeout, String settings) {
        if (settings == null || settings.indexOf(';') < 0) {
            return -1;
        }
        for (String option : settings.substring(settings.indexOf(';') + 1).split(";")) {
            option = option.trim().toLowerCase(java.util.Locale.US);
            if (option.matches("r[0-9]*")) {
                return option.length() == 1 ? baseTimeout : Math.max(baseTimeout, Integer.parseInt(option.substring(1)) * 1000);
            }
        }
        return -1;
    }

    /**
     * Response timeout from the printer's dip switch reply (one hex digit): steps of 10 s, at
     * least baseTimeout; 0 when the switch sets none.
     */
    public static int d(int baseTimeout, byte[] dipSwitch) {
        int steps = Character.digit((char) dipSwitch[0], 16);
        if (steps <= 0) {
            return 0;
        }
        return Math.max(baseTimeout, steps * 10000);
    }

    /**
     * Model name and firmware version from a printer's model information text ("MODEL VerX.Y"):
     * keys "ModelName" and "FirmwareVersion" ("0" when the text gives no version).
     */
    public static java.util.HashMap<String, String> e(String modelInfo) {
        java.util.HashMap<String, String> info = new java.util.HashMap<>();
        String text = modelInfo == null ? "" : modelInfo;
        int ver = text.indexOf("Ver");
        info.put("ModelName", (ver < 0 ? text : text.substring(0, ver)).trim());
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[0-9]+(\\.[0-9]+)?")
                .matcher(ver < 0 ? "" : text.substring(ver + 3));
        info.put("FirmwareVersion", matcher.find() ? matcher.group() : "0");
        return info;
    }

    /** ESC/POS justification: ESC a n (0 left, 1 centre, 2 right). */
    public static void f(List<byte[]> buffers, app.barcode.Alignment alignment) {
        buffers.add(new byte[]{0x1B, 0x61, (byte) alignment.ordinal()});
    }

    /** Fills the status from a one-byte real-time status reply to the request named by kind. */
    public static void h(printer.bluetooth.PrinterStatus status, String kind) {
        status.parseRealtimeStatus(kind);
    }

    /**
     * The bytes of data between the first preamble and the postamble after it; null when data
     * does not hold both yet.
     */
    public static byte[] i(byte[] data, byte[] preamble, byte[] postamble) {
        int start = indexOf(data, preamble, 0);
        if (start < 0) {
            return null;
        }
        start += preamble.length;
        int end = indexOf(data, postamble, start);
        if (end < 0) {
            return null;
        }
        return java.util.Arrays.copyOfRange(data, start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Star justification: ESC GS a n (0 left, 1 centre, 2 right). */
    public static void l(List<byte[]> buffers, app.barcode.Alignment alignment) {
        buffers.add(new byte[]{0x1B, 0x1D, 0x61, (byte) alignment.ordinal()});
    }

    /** Star font: ESC RS F n (0 font A, 1 font B). */
    public static void q(List<byte[]> buffers, app.barcode.Selection2 font) {
        buffers.add(new byte[]{0x1B, 0x1E, 0x46, (byte) font.ordinal()});
    }

    /** Fills the status from a one-byte paper sensor reply. */
    public static void r(printer.bluetooth.PrinterStatus status) {
        status.parseSensorStatus();
    }

    /** Kotlin's SetBuilder.build(): the finished set. */
    public static r6.i_2 o(r6.i_2 builder) {
        return builder;
    }
}
