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
}
